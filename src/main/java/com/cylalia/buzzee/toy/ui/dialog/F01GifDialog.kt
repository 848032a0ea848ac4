/*
 * Shows a dimmed notice dialog that outside taps do not cancel. It holds a message built from
 * detail and an animated image loaded by Glide, and its button dismisses it.
 */
package com.cylalia.buzzee.toy.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cylalia.buzzee.common.ktx.app
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.databinding.DialogF01GifBinding

@WindowParam(dimAmount = 0.5f, fillHeight = false, fillWidth = true, outSideCanceled = false)
class F01GifDialog : BaseDialogFragment() {
    /**
     * Set this before the view is built, because the notice text reads it then.
     */
    var detail = ""

    override fun build() {
        setLayoutProvider { R.layout.dialog_f01_gif }
        // The width is 83% of the screen, so a 1080 px screen gives 896 after toInt truncation;
        // the background is transparent.
        windowConfigurator = {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((app.resources.displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        viewInitializer = { view ->
            view.bindView<DialogF01GifBinding> { it.apply {
                tvNotice.text = getString(R.string.settings_popup_notready, detail)
                // Disk caching is turned off for this image load.
                Glide.with(view.context)
                    .load(R.drawable.f01_notice)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(ivGif)
                // Allowing state loss avoids an exception when the tap arrives after state is
                // saved.
                tvGitIt.setOnSafeClickListener { dismissAllowingStateLoss() }
            } }
        }
    }

    companion object
}
