/*
 * Confirmation dialog that holds each appearance setting in an ObservableAndActionProperty. When a
 * setting is given a value that is not equal to the current one, the setting's observer receives
 * the new value and then an action runs. Title and message use their own update actions, and every
 * other setting runs an UpdateUiAction that passes the dialog to onUpdateUi. The view binding is
 * inflated lazily, and backgroundDrawable is the only public setting.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.cylalia.buzzee.base.databinding.DialogCommonBinding

class ConfirmDialog protected constructor(context: Context) : Dialog(context) {

    /**
     * Inflated through BindingInitializer on the first read, and later reads reuse that same
     * instance.
     */
    private val binding: DialogCommonBinding by lazy(BindingInitializer(this))

    private var positiveClickListener: ((ConfirmDialog) -> Unit) = PositiveClickListener

    private var negativeClickListener: ((ConfirmDialog) -> Unit) = NegativeClickListener

    /**
     * Each UpdateUiAction below copies this function when the dialog is constructed, so this
     * property must stay declared above them. Assigning it afterwards does not reach those
     * actions.
     */
    private var onUpdateUi: ((ConfirmDialog) -> Unit) = UpdateUiListener

    /**
     * Setting a title equal to the current one, for example null again, runs neither TitleObserver
     * nor UpdateTitleAction.
     */
    private var title: String? by ObservableAndActionProperty<String?>(
        null, TitleObserver(
            this
        ), UpdateTitleAction(this)
    )

    private var message: String? by ObservableAndActionProperty<String?>(
        null, MessageObserver(
            this
        ), UpdateMessageAction(this)
    )

    private var positiveButton: String? by ObservableAndActionProperty<String?>(
        null, PositiveButtonObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var negativeButton: String? by ObservableAndActionProperty<String?>(
        null, NegativeButtonObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    /**
     * Int settings start at 0. Setting 0 again triggers nothing, while setting 8 runs the observer
     * and the action once.
     */
    private var cornerRadius: Int by ObservableAndActionProperty(
        0, CornerRadiusObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    /**
     * Its observer reads this property back instead of using its argument, which works because the
     * property already holds the new value when observers run.
     */
    var backgroundDrawable: Drawable? by ObservableAndActionProperty<Drawable?>(
        null, BackgroundDrawableObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var positiveButtonBackground: Drawable? by ObservableAndActionProperty<Drawable?>(
        null, PositiveButtonBackgroundObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var negativeButtonBackground: Drawable? by ObservableAndActionProperty<Drawable?>(
        null, NegativeButtonBackgroundObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var positiveButtonTextColor: Int by ObservableAndActionProperty(
        0, PositiveButtonTextColorObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var negativeButtonTextColor: Int by ObservableAndActionProperty(
        0, NegativeButtonTextColorObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var messageTextColor: Int by ObservableAndActionProperty(
        0, MessageTextColorObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var titleTextColor: Int by ObservableAndActionProperty(
        0, TitleTextColorObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    /**
     * Typeface settings start at Typeface.DEFAULT, and a change is detected with equals rather
     * than by identity.
     */
    private var titleTypeface: Typeface by ObservableAndActionProperty<Typeface>(
        Typeface.DEFAULT, TitleTypefaceObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var messageTypeface: Typeface by ObservableAndActionProperty<Typeface>(
        Typeface.DEFAULT, MessageTypefaceObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var buttonTypeface: Typeface by ObservableAndActionProperty<Typeface>(
        Typeface.DEFAULT, ButtonTypefaceObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var titleSize: Int by ObservableAndActionProperty(
        0, TitleSizeObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var messageSize: Int by ObservableAndActionProperty(
        0, MessageSizeObserver(this), UpdateUiAction(onUpdateUi, this)
    )

    private var buttonSize: Int by ObservableAndActionProperty(
        0, ButtonSizeObserver(this), UpdateUiAction(onUpdateUi, this)
    )

}
