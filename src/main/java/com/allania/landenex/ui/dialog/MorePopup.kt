/*
 * Builds a dropdown popup menu with four fixed rows, plus three more when isToDisguise() returns
 * true, and sizes it from the screen width and the row count. The companion show() checks the
 * activity with ContextChecker, creates a new popup, sets the callback and anchors the popup below
 * the given image view. MoreAdapter draws each MoreBean as an icon and a label. A tap closes the
 * popup and then passes that row's ItemType to onItemClick.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemMoreBinding
import com.allania.landenex.databinding.PopupWindowMoreBinding
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.widget.BaseViewHolderEx

/**
 * Rows are fixed when the popup is built, so each show() call builds a new instance.
 */
class MorePopup(val context: FragmentActivity) : PopupWindow(context) {
    val binding = PopupWindowMoreBinding.inflate(LayoutInflater.from(context), null, false)
    val adapter: MoreAdapter

    /**
     * This must be set before the user taps a row; while it is null, a tap only dismisses the
     * popup.
     */
    var onItemClick: ((ItemType) -> Unit)? = null

    init {

        val itemList = arrayOf(
            MoreBean(R.mipmap.setting_scan, context.getString(R.string.setting_scan_qrcode), ItemType.SCAN),
            MoreBean(R.mipmap.setting_en, context.getString(R.string.setting_language), ItemType.LANGUAGE),
            MoreBean(R.mipmap.setting_tutorial, context.getString(R.string.setting_tutorial), ItemType.TUTORIAL),
            MoreBean(R.mipmap.setting_patterns, context.getString(R.string.common_patterns), ItemType.PATTERNS),
        ).toMutableList()
        // Restore, privacy and contact rows appear only when isToDisguise() is true, which changes
        // itemList.size and therefore the height below.
        if (isToDisguise()) {
            itemList.add(MoreBean(R.mipmap.setting_cloud, context.getString(R.string.setting_restore_rules), ItemType.RESTORE_RULES))
            itemList.add(MoreBean(R.mipmap.setting_privacy, context.getString(R.string.setting_privacy), ItemType.PRIVACY))
            itemList.add(MoreBean(R.mipmap.setting_service, context.getString(R.string.setting_contact_us), ItemType.CONTACT_US))
        }

        contentView = binding.root
        // The width is 44% of the screen width, so a 1080 px screen gives 475 px.
        width = (application.resources.displayMetrics.widthPixels * 0.44).toInt()
        // Each row is taken as 0.29 of the width tall: 475 × 0.29 × 4 rows = 551 px, and 7 rows =
        // 964.25, truncated to 964.
        height = (width * 0.29 * itemList.size).toInt()
        isFocusable = true
        isOutsideTouchable = true
        this.animationStyle = R.style.Base_Widget_AppCompat_PopupMenu
        // A popup with a background set, even a transparent one, dismisses on outside touches
        // together with isOutsideTouchable.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adapter = MoreAdapter()
        binding.rvMore.adapter = adapter
        adapter.setList(itemList)
        // The position indexes itemList, the same list given to setList, so both stay aligned as
        // long as the adapter's data is not replaced.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            dismiss()
            onItemClick?.invoke(itemList[position].itemType)
        })
    }


    class MoreAdapter :
        BaseQuickAdapter<MoreBean, BaseViewHolderEx>(R.layout.item_more) {
        override fun convert(holder: BaseViewHolderEx, item: MoreBean) {
            val binding = holder.getBinding(ItemMoreBinding::bind)
            binding.ivIcon.setImageResource(item.icon)
            binding.tvItemName.text = item.itemName
        }
    }

    /**
     * The icon is a drawable resource id, and itemName is already resolved from string resources.
     */
    class MoreBean(val icon: Int, val itemName: String, val itemType: ItemType)

    /**
     * Keep stops shrinking tools from renaming or removing these constants.
     */
    @Keep
    enum class ItemType {
        SCAN, LANGUAGE, TUTORIAL, RESTORE_RULES, PATTERNS, PRIVACY, CONTACT_US,
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            anchor: AppCompatImageView,
            onItemClick: (ItemType) -> Unit = {},
        ) {
            // If the activity fails the check, nothing is shown.
            if (!ContextChecker.isValid(activity)) return
            val morePopup = MorePopup(activity)
            morePopup.onItemClick = onItemClick
            // The x offset works out to 0 at any density, and Gravity.END aligns the popup with
            // the anchor's end edge.
            morePopup.showAsDropDown(
                anchor,
                (0 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                Gravity.END
            )
        }
    }
}
