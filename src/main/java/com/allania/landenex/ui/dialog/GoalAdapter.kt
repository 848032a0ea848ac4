/*
 * Binds editable GoalData rows (title and token count) and writes each edit back to the matching
 * item as the user types. Every bind detaches watchers left on a recycled row through the view
 * tag, fills the fields, then attaches new watchers. The token field is capped in length, more
 * tightly when site equals getCamPlatform(), which also hides the delete button handled by
 * setOnDeleteListener.
 */
package com.allania.landenex.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemGoalBinding
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.wear_data.web.GoalData

class GoalAdapter(val site: String = "") :
    BaseQuickAdapter<GoalData, BaseViewHolder>(R.layout.item_goal, null) {

    /**
     * Registering the delete icon lets the handler set in setOnDeleteListener receive its taps.
     */
    init {
        // 注册删除按钮的子控件事件
        addChildClickViewIds(R.id.iv_delete_goal)
    }

    fun addItem(item: GoalData) = addData(item)

    /** A tap on a row's delete button removes the row, then calls [onDelete]. */
    fun setOnDeleteListener(onDelete: () -> Unit) = setOnItemChildClickListener { _, _, position ->
        removeAt(position)
        onDelete()
    }

    override fun convert(holder: BaseViewHolder, item: GoalData) {
        val binding = holder.itemView.getBinding(ItemGoalBinding::class.java)
        (binding.etGoalText.tag as? TextWatcher)?.let { binding.etGoalText.removeTextChangedListener(it) }
        (binding.etGoalTokens.tag as? TextWatcher)?.let { binding.etGoalTokens.removeTextChangedListener(it) }
        // Fields are filled before the new watchers attach, so binding writes nothing back into
        // the item.
        binding.etGoalText.setText(item.title)
        binding.etGoalTokens.setText(item.tokens)
        val titleWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The item is found by the holder's position at edit time, not by the item passed
                // to this bind.
                val data = this@GoalAdapter.data[holder.bindingAdapterPosition]
                data.title = binding.etGoalText.textString()
            }
        }
        binding.etGoalText.addTextChangedListener(titleWatcher)
        binding.etGoalText.tag = titleWatcher

        var count: Int = 0
        val tokensWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var str = binding.etGoalTokens.textString().toIntOrNull().toString()
                if (str.isEmpty()) {
                    str = "0"
                }
                if (str.contains(",")) {
                    str = str.replace(",", "")
                }
                // With site equal to getCamPlatform(), more than five digits keep the first five;
                // otherwise more than six digits keep the first six, so 1234567 becomes 12345 or
                // 123456.
                var value = if (str.isEmpty()) 0 else if (str.length > 5 && site == getCamPlatform()) {
                    str.substring(0, if (site == getCamPlatform()) 5 else 6).toIntOrNull() ?: 0
                } else if (str.length > 6) {
                    str.substring(0, if (site == getCamPlatform()) 5 else 6).toIntOrNull() ?: 0
                } else {
                    str.toIntOrNull() ?: 0
                }
                count = value
                // If the field differs from the normalized number, as 007 against 7, it is
                // rewritten with the cursor at the end; that rewrite re-enters this watcher, which
                // then finds them equal and stops.
                if (binding.etGoalTokens.hasFocus()) {
                    val compare = if (value == 0) "0" else value.toString()
                    if (binding.etGoalTokens.text.toString() != compare) {
                        binding.etGoalTokens.clearFocus()
                        binding.etGoalTokens.setText(compare)
                        binding.etGoalTokens.setSelection(binding.etGoalTokens.textString().length)
                        binding.etGoalTokens.requestFocus()
                    }
                }
                val data = this@GoalAdapter.data[holder.bindingAdapterPosition]
                // Stores the field's integer text, or 0 when it does not parse.
                data.tokens = binding.etGoalTokens.textString().toIntOrNull()?.toString().let {
                    if (it.isNullOrEmpty()) "0" else it
                }
            }
        }
        binding.etGoalTokens.addTextChangedListener(tokensWatcher)
        binding.etGoalTokens.tag = tokensWatcher
        binding.ivDeleteGoal.visibility = if (site == getCamPlatform()) View.GONE else View.VISIBLE

    }


}
