package com.allania.landenex.ui.feedback

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemFeedbackQuestionBinding
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption

class QuestionAdapter:BaseQuickAdapter<FeedbackOption, BaseViewHolder>(R.layout.item_feedback_question) {
    /** True keeps a single option selected at a time; false lets several be selected. */
    var selectable = false

    fun updateData(list: List<FeedbackOption>) = setList(list)

    /** A tap toggles the option, redraws it and then calls [onChanged]. */
    fun setSafeListener(onChanged: () -> Unit) = setOnItemClickListener { _, _, position ->
        val item = data[position]
        if (selectable) data.forEach { it.select = false }
        item.select = !item.select
        notifyDataSetChanged()
        onChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackOption) {
        holder.getBinding(ItemFeedbackQuestionBinding::bind).tvQuestion.apply {
            text=item.optionName
            // The select flag alone picks the style, so the adapter must be notified after it
            // changes for the item to redraw.
            if (item.select){
                // Selected options use an opaque pink fill with opaque white text.
                setSolid(Color.parseColor("#FFFF2D89"))

                setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                // Unselected options get a translucent white fill with opaque white text.
                setSolid(Color.parseColor("#33FFFFFF"))
                setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
