/*
 * Shows a viewer's tipping details in a dialog whose size, position and background follow the
 * activity's orientation. show() checks the activity and tip bean, sets the tipBean and onSelect
 * fields, then attaches the dialog, and build() reads those fields during setup. Figures are
 * filled from tipBean at once, while a repository flow may rewrite the total with server data.
 * Private chat hands tipBean back through onSelect before closing.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.SpanUtils
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogAudienceInformationBinding
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.achievement.AchievementRepository
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.wear_data.web.TipList.TipBean
import org.koin.android.ext.android.inject

@WindowParam(outSideCanceled = false, fillWidth = false, fillHeight = true, dimAmount = 0.5f)
@Route(path = "/platform/ui/dialog/AudienceInformationDialog")
class AudienceInformationDialog : BaseDialogFragment() {

    /**
     * Set by show() before attaching; a null userName becomes an empty string for both the server
     * query and the name label.
     */
    var tipBean: TipBean? = null

    var onSelect: ((TipBean?) -> Unit)? = null

    /**
     * Resolved lazily by Koin on first use, which is the viewer-info request in onView.
     */
    private val repository: AchievementRepository by inject()

    override fun build() {
        setLayoutProvider { R.layout.dialog_audience_information }
        onWindow {
            // For example, portrait on a 1080x2400 display gives CENTER, width (1080*0.83).toInt()
            // = 896 and height 840; landscape with widthPixels 2400 gives END, width 1008 and full
            // height. A null activity fails the portrait check, so landscape values are used.
            val   gravity =
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Gravity.CENTER
                } else {
                    Gravity.END
                }

            val   width = (if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT)
              (AppHelper.getDisplayMetrics().widthPixels * 0.83).toInt()
                else
               (AppHelper.getDisplayMetrics().widthPixels * 0.42).toInt())
            val   height = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT){
                (AppHelper.getDisplayMetrics().heightPixels * 0.35).toInt()
            } else {
                MATCH_PARENT
            }

            setGravity(gravity)
            setLayout(width, height)
        }

        onView {
            bindView<DialogAudienceInformationBinding>(this) {
                content.setBackgroundResource(
                    if (activity?.resources?.configuration?.orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                        R.drawable.common_base_dialog_bg
                    } else {
                        R.drawable.common_base_dialog_land_bg
                    })

                // Replace the total with the viewer's tip total from the server once it arrives
                repository.getViewerInfo(tipBean?.userName ?: "",
                    LiveTrackerManager.livingSession.camSite,
                    LiveTrackerManager.livingSession.modelName).collectWhenStarted(this@AudienceInformationDialog) { result ->
                    result.onSuccess { bean ->
                        bean?.let {
                            // Only a successful, non-null result rewrites tvTotalTips; a failure
                            // keeps the value written from tokens below. Whichever write runs last
                            // is what shows.
                            val s3 = SpanUtils.i(tvTotalTips)
                            s3.a("${it.totalTips} tks")
                            s3.f(15)
                            s3.m = true
                            s3.d = Color.parseColor("#FFFFFF")
                            s3.a("\n")
                            s3.a(getString(R.string.common_total))
                            s3.f(14)
                            s3.d = Color.parseColor("#50FFFFFF")
                            s3.c()
                        }
                    }
                }


                tipBean?.let {
                    tvName.text = it.userName ?: ""
                    // A null or empty nameColor falls back to "#FFFFFF"; a non-empty string that
                    // isn't a valid color makes Color.parseColor throw IllegalArgumentException.
                    tvName.setTextColor(Color.parseColor(it.nameColor?.takeIf { !it.isNullOrEmpty() }
                        ?: "#FFFFFF"))

                    val s1 = SpanUtils.i(tvSessionTips)
                    // The session figure comes from the tip bean's tokens for this viewer.
                    s1.a("${it.tokens} tks")
                    s1.f(15)
                    s1.m = true
                    s1.d = Color.parseColor("#FFFFFF")
                    s1.a("\n")
                    s1.a(getString(R.string.common_this_session))
                    s1.f(14)
                    s1.d = Color.parseColor("#50FFFFFF")
                    s1.c()

                    // Total starts from the same tokens value as the session figure until a server
                    // result replaces it.
                    val s2 = SpanUtils.i(tvTotalTips)
                    s2.a("${it.tokens} tks")
                    s2.f(15)
                    s2.m = true
                    s2.d = Color.parseColor("#FFFFFF")
                    s2.a("\n")
                    s2.a(getString(R.string.common_total))
                    s2.f(14)
                    s2.d = Color.parseColor("#50FFFFFF")
                    s2.c()

                }

                // The callback runs before dismissal, with the tipBean the dialog was shown with.
                tvPrivateChat.setClickListener{
                    onSelect?.invoke(tipBean)
                    dismissAllowingStateLoss()
                }

                tvCancel.setClickListener{
                    dismissAllowingStateLoss()
                }
            }
            // Only page 1 closes this dialog; other pages are ignored.
            observeOn<CloseEvent>{
                if(it.page == 1){
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun show(
            tipBean: TipBean?,
            onSelect: ((TipBean?) -> Unit)?
        ) {
            // Nothing is shown if the current activity exists but fails ContextChecker, if tipBean
            // is null, or if the activity is not a FragmentActivity.
            val activity = currentActivity()
            if (activity != null && !ContextChecker.isValid(activity)) {
                return
            }
            if (tipBean == null) {
                return
            }
            (currentActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                AudienceInformationDialog().apply {
                    this.tipBean = tipBean
                    this.onSelect = onSelect
                }.show(it, "TippersDialog")
            }
        }
    }

}
