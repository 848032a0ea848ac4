/*
 * Shows a language picker that lists Store.languages, marks one row selected and applies the
 * tapped choice. build() sizes the window by orientation, then in onView binds the list, builds
 * the rows and wires the click handler, so mAdapter exists only once the view is built. A tap
 * moves the selection to that row, redraws the list, passes the mapped language to
 * AppHttpUtil.setLanguage only when it differs from the current one, and dismisses the dialog.
 */
package com.allania.landenex.ui.dialog

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentLaguageBinding
import com.allania.landenex.databinding.ItemLanguageBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker

@Route(path = "/platform/ui/dialog/LanguageDialog")
@WindowParam(
    outSideCanceled = true,
    fillHeight = false,
    dimAmount = 0.5f,
)
class LanguageDialog : BaseDialogFragment() {
    lateinit var mAdapter: LanguageAdapter
    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_laguage }
        onWindow {
            // 设置 Dialog 尺寸
            setGravity(
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) Gravity.CENTER else Gravity.END
            )
            // Portrait gives 80% of the screen width and 40% of its height, centered; landscape
            // gives half the width and the full height at the end edge, so a 1080-pixel-wide
            // screen yields an 864-pixel-wide dialog in portrait.
            setLayout(
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT)
                    (AppHelper.getDisplayMetrics2().widthPixels * 0.8).toInt()
                else (AppHelper.getDisplayMetrics2().widthPixels * 0.5).toInt(),
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT)
                    (AppHelper.getDisplayMetrics2().heightPixels * 0.4).toInt()
                else AppHelper.getDisplayMetrics2().heightPixels
            )
        }
        onView {
            onBindingView<DialogFragmentLaguageBinding> {
                // With item and load animations off, the full redraw after a tap only recolors the
                // rows.
                mAdapter = LanguageAdapter().apply {
                    animationEnable = false
                }
                languageList.itemAnimator = null
                languageList.layoutManager = LinearLayoutManager(requireActivity())
                languageList.adapter = mAdapter
            }

            val list = mutableListOf<LanguageBean>()
            var i = 0
            // 当前语言或无默认语言时的第一项为选中状态
            Store.languages.forEach {
                // Each entry becomes a bean with the entry value as key and the entry key as text;
                // it is selected when its value equals the default language, or when no default is
                // set and it is the first entry.
                list.add(LanguageBean(it.value,it.key, it.value == Store.getDefaultLanguage() || (Store.getDefaultLanguage().isNullOrEmpty() && i == 0 ))
                )
                i++
            }
            mAdapter.setList(list)

            mAdapter.setOnItemClickListener { _, _, position ->
                list.forEach {
                    it.selected = false
                }
                list[position].selected = true
                mAdapter.notifyDataSetChanged()
                // The row's text is the map key, so this yields the language value stored for it.
                val language = Store.languages[list[position].text]
                if(AppHttpUtil.getLanguage() != language){
                    AppHttpUtil.setLanguage(language)
                }
                dismiss()
            }
        }
    }

    class LanguageAdapter :
        BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, null) {
        override fun convert(holder: BaseViewHolder, item: LanguageBean) {
            val binding = holder.getBinding(ItemLanguageBinding::bind)
            binding.tvLanguage.text = item.text
            // Selected rows get white text on pink, the others dark text on light gray.
            binding.tvLanguage.setTextColor(Color.parseColor(if (item.selected) "#FFFFFF" else "#333333"))
            binding.tvLanguage.setSolid(
                Color.parseColor(if (item.selected) "#FF2D89" else "#F0F0F0"))
            binding.tvLanguage.postInvalidate()
        }
    }

    companion object {
        /** Shows the picker over the given activity (the More popup's language item). */
        fun show(activity: Activity?) {
            // Returns without showing anything when activity is null, is not a FragmentActivity,
            // or fails ContextChecker.isValid.
            val fragmentActivity = activity as? FragmentActivity ?: return
            if (!ContextChecker.isValid(fragmentActivity)) return
            LanguageDialog().show(fragmentActivity.supportFragmentManager, "LanguageDialog")
        }
    }

}
