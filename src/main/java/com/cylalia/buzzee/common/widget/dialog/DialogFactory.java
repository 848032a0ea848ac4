/*
 * Static helpers that fill a NewCommonDialog builder's parameters for common cases and turn the
 * builder into a dialog. Each create method sets the message, button texts and listeners and then
 * calls buildDialog. buildDialog creates the dialog reflectively, trying the context-and-theme
 * constructor first and then the context-only one, and attaches the parameters. The returned
 * dialog is not yet shown.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;

import com.cylalia.buzzee.base.R;

public class DialogFactory {

    public interface LoadDissListener {

    }

    /**
     * Uses the single-button layout; the cancel text keeps the builder default and no cancel
     * listener is set.
     */
    public static NewCommonDialog createDefaultOkDialog(final Context ctx, CharSequence message, CharSequence confirmText, NewCommonDialog.ConfirmListener confirmListener) {
        NewCommonDialog.Builder ab = new NewCommonDialog.Builder(ctx);
        NewCommonDialog.AlertParams ap = ab.params;
        ap.message = message;
        ap.confirmText = confirmText;
        ap.layoutResId = R.layout.dialog_default_ok;
        ap.confirmListener = confirmListener;
        return buildDialog(ab);
    }

    /**
     * Keeps the default two-button layout and sets no title.
     */
    public static NewCommonDialog createDialogWithListeners(final Context ctx, CharSequence message, CharSequence confirmText, CharSequence cancelText, NewCommonDialog.ConfirmListener confirmListener, NewCommonDialog.CancelListener cancelListener) {
        NewCommonDialog.Builder ab = new NewCommonDialog.Builder(ctx);
        NewCommonDialog.AlertParams ap = ab.params;
        ap.message = message;
        ap.confirmText = confirmText;
        ap.cancelText = cancelText;
        ap.confirmListener = confirmListener;
        ap.cancelListener = cancelListener;
        return buildDialog(ab);
    }

    /**
     * With no cancel listener, the cancel button only dismisses; a null button text leaves the
     * layout's own text, because the dialog skips empty texts.
     */
    public static NewCommonDialog createStringDialog(final Context ctx, String text, String confirmText, String cancelText, NewCommonDialog.ConfirmListener confirmListener) {
        NewCommonDialog.Builder ab = new NewCommonDialog.Builder(ctx);
        NewCommonDialog.AlertParams ap = ab.params;
        ap.title = null;
        ap.message = text;
        ap.confirmText = confirmText;
        ap.cancelText = cancelText;
        ap.confirmListener = confirmListener;
        ap.cancelListener = null;
        return buildDialog(ab);
    }

    public static NewCommonDialog buildDialog(NewCommonDialog.Builder ab) {
        NewCommonDialog dialog;
        final NewCommonDialog.AlertParams ap = ab.params;

        try {
            // The parameters are attached before the dialog is shown, because onCreate reads them
            // to pick the layout.
            dialog = NewCommonDialog.class.getConstructor(Context.class, int.class).newInstance(ap.context, ap.themeResId);
            dialog.params = ap;
            return dialog;
        } catch (Exception e) {
            // 回退到单参数构造方法
        }
        try {
            dialog = NewCommonDialog.class.getConstructor(Context.class).newInstance(ap.context);
            dialog.params = ap;
        } catch (Exception e) {
            // When neither constructor can be used the result is null, so callers must check it
            // before showing.
            return null;
        }
        return dialog;
    }
}
