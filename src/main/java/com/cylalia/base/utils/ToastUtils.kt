/*
 * Wraps a toast library in static helpers that switch between a default look and a warning look.
 * init builds a display strategy carrying the chosen durations and passes it with a style to
 * Toaster.init. warningStyleActive tracks which setup is live: showWarningToast reconfigures with
 * strategy 1 and 4000 ms durations and sets it, while each plain show method restores the defaults
 * and clears it first, so Toaster is reinitialized only when the mode changes.
 */
package com.cylalia.base.utils

import android.app.Application
import android.content.res.Resources

import com.hjq.toast.CustomToast
import com.hjq.toast.ToastParams
import com.hjq.toast.ToastStrategy
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToast
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.CustomToastStyle
import com.cylalia.base.R

object ToastUtils {
    /**
     * True after showWarningToast reconfigured Toaster; it stays set until the next plain toast.
     */
    @JvmField
    var warningStyleActive = false

    @JvmStatic
    @JvmOverloads
    fun init(
        app: Application?,
        displayStrategy: Int = 0,
        shortDuration: Int = 2000,
        longDuration: Int = 4000,
        style: BlackToastStyle? = FunBlackToastStyle()
    ) {
        // Applies the requested durations to every CustomToast the strategy creates
        val strategy = object : ToastStrategy(displayStrategy) {
            override fun b(style: IToastStyle<*>?): IToast {
                val toast: IToast? = super.b(style)
                if (toast is CustomToast) {
                    toast.j = shortDuration
                    toast.k = longDuration
                }
                return toast!!
            }
        }
        Toaster.init(app, strategy, style)
    }

    @JvmStatic
    fun showToast(text: CharSequence?) {
        // Restores the default strategy and durations if the last toast was a warning.
        if (warningStyleActive) {
            init(WearUtil.app)
            warningStyleActive = false
        }
        Toaster.a()
        val params = ToastParams()
        params.text = text
        Toaster.show(params)
    }

    @JvmStatic
    fun showToastResource(resId: Int) {
        if (warningStyleActive) {
            init(WearUtil.app)
            warningStyleActive = false
        }
        Toaster.a()
        val context = Toaster.a
            ?: throw IllegalStateException("Toaster has not been initialized")
        // An unknown id falls back to its number, so id 42 with no resource shows the text "42".
        val text: CharSequence = try {
            context.resources.getText(resId)
        } catch (e: Resources.NotFoundException) {
            resId.toString()
        }
        val params = ToastParams()
        params.text = text
        Toaster.show(params)
    }

    @JvmStatic
    fun showToastString(text: String?) {
        if (warningStyleActive) {
            init(WearUtil.app)
            warningStyleActive = false
        }
        Toaster.a()
        val params = ToastParams()
        params.text = text
        Toaster.show(params)
    }

    fun showWarningToast(textString: String) {
        if (!warningStyleActive) {
            // Short and long are both 4000 ms, so a warning stays up equally long either way.
            init(WearUtil.app, displayStrategy = 1, shortDuration = 4000, longDuration = 4000)
            warningStyleActive = true
        }
        val params = ToastParams()
        params.text = textString
        // The warning layout is set on these params only; the style passed to init is left
        // unchanged.
        params.style = CustomToastStyle(R.layout.toast_warning_view)
        Toaster.show(params)
    }
}
