/*
 * A labelled form row that shows either an editable number field with a unit label or a read-only
 * value with a dropdown icon, depending on the LabelType given to initLabel. For TOKEN and SEC,
 * initLabel attaches a watcher that reduces the input to a number and passes it to the caller.
 * While the field has focus, the watcher also rewrites the field in grouped form. Focus changes on
 * the field show or hide a focus marker. The public setters switch the panel background and the
 * tip line between error and normal looks. Children are stacked vertically by the custom measure
 * and layout.
 */
package com.allania.landenex.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.allania.landenex.login.databinding.EditRulesViewBinding
import com.cylalia.buzzee.common.ktx.getStringRes
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.setCompoundDrawable
import com.cylalia.buzzee.common.ktx.setOnClickListeners
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.textOf
import com.cylalia.buzzee.common.widget.AbsLayout
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max

class EditRulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsLayout(context, attrs, 0) {

    /**
     * Fills the row for one LabelType. Every call adds one more TextWatcher for TOKEN and SEC, so
     * watchers added by earlier calls keep firing too.
     */
    fun initLabel(
        labelName: String,
        value: String,
        labelType: LabelType,
        onClick: () -> Unit = {},
        onTextChanged: (Int, String) -> Unit = { _, _ ->

        },
    ) {
        with(binding) {
            // An empty name only hides the label view; the text is still assigned below.
            if (labelName.isEmpty()) {
                tvLabelName.hide()
            } else {
                tvLabelName.show()
            }
            tvLabelName.text = labelName
            val tvUnit = tvUnit
            val tvValue = tvValue
            val etValue = etValue
            when (labelType) {
                LabelType.TOKEN -> {
                    tvUnit.text = getTokenLabel(value)
                    etValue.setText(value)
                    etValue.show()
                    tvValue.hide()
                }

                LabelType.SEC -> {
                    tvUnit.text = getStringRes(R.string.common_sec)
                    etValue.setText(value)
                    etValue.show()
                    tvValue.hide()
                }

                LabelType.SPINNER -> {
                    tvValue.text = value
                    tvUnit.text = ""
                    etValue.hide()
                    tvValue.show()
                    tvUnit.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.mipmap.input_pulldown, 0
                    )
                }
            }
            // Only the editable types get a watcher; SPINNER rows just show the value and react to
            // clicks.
            if (labelType == LabelType.TOKEN || labelType == LabelType.SEC) {
                etValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Trace: "1,234,567" becomes "1234567", is cut to "123456", and yields
                        // 123456 formatted as "123,456". Any letter makes toIntOrNull fail, giving
                        // 0. A dot is dropped rather than read as a decimal point, so "1.5" gives
                        // 15.
                        val input = s.toString()
                        var number = 0
                        // Only digits count; at most the first six are used
                        val cleanText =
                            input.replace(",", "").replace(".", "")
                        if (cleanText.isNotEmpty()) {
                            number = if (cleanText.length > 6) {
                                cleanText.substring(0, 6).toIntOrNull() ?: 0
                            } else {
                                cleanText.toIntOrNull() ?: 0
                            }
                        }
                        val formattedValue =
                            NumberFormat.getNumberInstance(Locale.US).format(number)
                        // The callback fires on every text change, including the one caused by the
                        // rewrite below, so callers can see the same number twice.
                        onTextChanged(number, formattedValue)
                        // The rewrite runs only while the field has focus. Clearing focus before
                        // setText stops the nested afterTextChanged from rewriting again. The text
                        // comparison ends the loop once the text is already formatted.
                        if (etValue.hasFocus()) {
                            val formattedNumber =
                                if (number == 0) "" else formattedValue
                            if (s.toString() != formattedNumber) {
                                etValue.tag = true
                                etValue.clearFocus()
                                etValue.setText(formattedNumber)
                                // Puts the cursor at the end, because inserted commas would
                                // otherwise leave it misplaced.
                                etValue.setSelection(etValue.textOf.length)
                                etValue.requestFocus()
                                // The token unit is refreshed only when the text was rewritten,
                                // using the plain number without commas.
                                if (labelType == LabelType.TOKEN) {
                                    tvUnit.text =
                                        getTokenLabel(number.toString())
                                }
                            }
                        }
                    }
                })
            }
            // Both the panel and the read-only value forward taps to onClick, for every LabelType.
            listOf(llPanel, tvValue).setOnClickListeners {
                onClick()
            }
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.viewFocusError.show()
        } else {
            binding.viewFocusError.invisible()
        }
    }

    /**
     * Inflates the layout and attaches it to this view on first access. The init block touches it,
     * so inflation happens during construction.
     */
    private val binding by lazy {
        EditRulesViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.viewFocusError.hide()
        binding.tvErrorTips.hide()
        binding.etValue.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }
    }

    fun hideErrorTips() {
        binding.tvErrorTips.hide()
    }

    /**
     * Returns the singular label for empty input. Otherwise it removes commas, reads the value as
     * a float and uses the plural only above 1, so "0" and "1" stay singular.
     */
    private fun getTokenLabel(input: String): String {
        return if (input.isEmpty()) {
            context.getString(R.string.data_token)
        } else {
            if (input.replace(",", "").toFloat() > 1) {
                context.getString(R.string.data_tokens)
            } else {
                context.getString(R.string.data_token)
            }
        }
    }

    /**
     * Places each child at the left padding, directly below the previous one, at its measured
     * size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childTop = paddingTop
        val childLeft = paddingLeft
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.layout(
                childLeft, childTop, childLeft + childView.measuredWidth, childTop + childView.measuredHeight
            )
            childTop += childView.measuredHeight
        }
    }

    /**
     * The wanted size adds padding to the sum of all child widths and heights. For example,
     * children of 100x20 and 80x30 with no padding ask for 180x50, raised to the suggested
     * minimums and then resolved against the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        width += paddingRight + paddingLeft
        height += paddingBottom + paddingTop
        repeat(childCount) {
            val childView = getChildAt(it)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            width += childView.measuredWidth
            height += childView.measuredHeight
        }
        width = max(width, suggestedMinimumWidth)
        height = max(height, suggestedMinimumHeight)
        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    fun setDataValidState(isValid: Boolean) {
        binding.llPanel.setBackgroundResource(if (isValid) R.drawable.common_base_btn_dialog_bg else R.drawable.common_base_error_bg)
    }

    fun setErrorTips(errorMsg: String) {
        binding.tvErrorTips.show()
        binding.tvErrorTips.text = errorMsg
    }

    fun setLevelValue(levelText: String) {
        binding.tvValue.text = levelText
    }

    @SuppressLint("SetTextI18n")
    fun setNormalTips(tips: String) {
        binding.tvErrorTips.show()
        binding.tvErrorTips.text = "$tips"
        binding.tvErrorTips.setTextColor(
            Color.parseColor(
                "#50FFFFFF"
            )
        )
    }

    enum class LabelType {
        TOKEN, SEC, SPINNER
    }
}
