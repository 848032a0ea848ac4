/*
 * Shows a dialog where the user enters a token amount. It sits at the bottom in portrait and on
 * the right side in landscape. On every edit, afterTextChanged parses the field into tokenCount,
 * passes it with the platform name to TipTaskUtil.doTestTipTokenAction, and keeps the level data
 * that action returns. That data fills the rule area with either special-command details or a
 * basic tip range. The field is then rewritten with US grouping separators, and the formatted
 * value is sent to onTextChanged. Tapping send hands the last parsed count and level data to
 * onSendTip, then dismisses the dialog.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.btservice.PatternsHelper
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogTestTipBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.login.utils.AutoSaveHelper
import com.allania.landenex.utils.TipTaskUtil
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getTextString
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.setDrawableStart
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.ktx.setTextWithFlag
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import java.text.NumberFormat
import java.util.Locale

@WindowParam(
    fillWidth = true,
    fillHeight = false,
    dimAmount = 0.5f,
    outSideCanceled = true
)
@Route(path = "/platform/ui/dialog/TestTipDialog")
class TestTipDialog : BaseDialogFragment() {
    /**
     * Assigned only in show(); an instance created any other way keeps null here, so an empty
     * platform name is passed to the tip action.
     */
    private var platformInfo: PlatformInfo? = null
    /**
     * This field and the next two are written only by the doTestTipTokenAction callback and read
     * by the send click, so send passes whatever the last completed callback stored.
     */
    private var basicLevel: BasicLevelData? = null
    private var specialData: SpecialDataBean? = null
    private var isSpecial: Boolean = false
    /**
     * Always between 0 and 999999, because parsing keeps at most six characters and falls back to
     * 0.
     */
    private var tokenCount: Int = 0


    /**
     * The default no-op lambdas let the dialog work when the caller passes no callbacks.
     */
    private var onTextChanged: (Int, String) -> Unit = { _, _ -> }
    private var onSendTip: (Int, BasicLevelData?, SpecialDataBean?, Boolean) -> Unit = { _, _, _, _ -> }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            info: PlatformInfo?,
            onTextChanged: (Int, String) -> Unit = { _, _ -> },
            onSendTip: (Int, BasicLevelData?, SpecialDataBean?, Boolean) -> Unit = { _, _, _, _ -> }
        ) {
            // The fields are set on the new instance before show() commits the fragment, so they
            // are in place when build's view callbacks read them.
            TestTipDialog().apply {
                this.platformInfo = info
                this.onTextChanged = onTextChanged
                this.onSendTip = onSendTip
            }.show(fragmentManager, "TestTipDialog")
        }
    }

    /**
     * Every orientation check here reads the activity's configuration; if the activity is null,
     * the comparison fails and the landscape branch is used.
     */
    override fun build() {
        setLayoutProvider { R.layout.dialog_test_tip }

        onWindow {
            setGravity(
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT){
                    Gravity.BOTTOM
                }else{
                    Gravity.END
                }
            )
            setWindowAnimations(
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    R.style.BottomToTopAnim
                } else {
                    R.style.CommonDialogWindowAnimForLand
                }
            )
            // Portrait uses the full screen width; landscape uses 42%, so a 2400 px wide screen
            // gives (2400 * 0.42).toInt() = 1008.
            val width =
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppHelper.getDisplayMetrics().widthPixels
                } else {
                    (AppHelper.getDisplayMetrics().widthPixels * 0.42).toInt()
                }
            // Portrait height is 45% of the screen, so a 2000 px tall screen gives 900; landscape
            // fills the full height.
            val height =
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    (AppHelper.getDisplayMetrics().heightPixels * 0.45).toInt()
                } else {
                    AppHelper.getDisplayMetrics().heightPixels
                }
            setLayout(
                width,
                height
            )
        }

        onView {
            onBindingView<DialogTestTipBinding> {
                // Send starts disabled and is re-enabled only once the parsed count is above zero.
                tvSendTip.setEnabledStyle(false)
                rootLayout.setBackgroundResource(
                    if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        R.drawable.common_base_dialog_bg
                    } else {
                        R.drawable.common_base_dialog_land_bg
                    }
                )

                etTipTokens.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // A null Editable turns into the text "null", which fails toIntOrNull and
                        // gives a count of 0.
                        var text = editable.toString()
                        // Commas come from this watcher's own reformatting below, so they must be
                        // removed before parsing.
                        if (text.contains(",")) {
                            text = text.replace(",", "")
                        }

                        tokenCount = if (text.isEmpty()) {
                            0
                        } else {
                            // Input longer than six characters is cut to its first six, so
                            // "1234567" parses as 123456; any non-digit text, such as "12a", gives
                            // 0.
                            if (text.length > 6) {
                                text.substring(0, 6).toIntOrNull() ?: 0
                            } else {
                                text.toIntOrNull() ?: 0
                            }
                        }

                        val info = platformInfo
                        tvSendTip.setEnabledStyle(tokenCount > 0)

                        val newText = tokenCount
                        TipTaskUtil.doTestTipTokenAction(
                            info?.platformName ?: "",
                            newText
                        ) { tipLevel, resultSpecialData, resultIsSpecial, _ ->
                            basicLevel = tipLevel
                            specialData = resultSpecialData
                            isSpecial = resultIsSpecial
                            // The rule row is visible only for a positive count.
                            if (newText > 0) {
                                showView(llRule)
                            } else {
                                hideView(llRule)
                            }

                            if (isSpecial) {
                                specialData?.obj?.apply {
                                    // Destructuring takes components 1, 2, 3, 7, 8, 9 and 10 of
                                    // obj and skips the three in between.
                                    val (time, data, parterns, _, _, _, rangeTimeMax, rangeTimeMin, machineMin, machineMax) = this
                                    tipTokensText.text = data
                                    // Shows time parsed as a whole number, or 0 if it is not
                                    // numeric; the branches below may replace this text.
                                    setTextWithFlag(tvReactionTime, (time?.toIntOrNull() ?: 0).toString(), true)

                                    val reactionTimeIconRes =
                                        PatternsHelper.getIconRes(parterns)
                                    // -1 means no icon for this pattern, so the previous image is
                                    // left in place.
                                    if (reactionTimeIconRes != -1) {
                                        ivVibrations.setImageResource(reactionTimeIconRes)
                                    }



                                    // RANDOM shows the machine level range, for example
                                    // "<rules_level> 2 - 5", with the rule_level icon.
                                    if (parterns == CommandType.RANDOM.type) {
                                        showView(tvReactionTime)
                                        showView(ivVibrations)
                                        tvReactionTime.text = "${
                                            getApplication()
                                                .getString(R.string.rules_level)
                                        } $machineMin - $machineMax"
                                        setDrawableStart(tvReactionTime, R.mipmap.rule_level, 0)
                                    } else if (parterns == CommandType.CLEAR.type) {
                                        hideView(tvReactionTime)
                                        hideView(ivVibrations)
                                    } else if (parterns == CommandType.RANDOM_TIME.type) {
                                        showView(tvReactionTime)
                                        showView(ivVibrations)
                                        setTextWithFlag(
                                            tvReactionTime,
                                            "$rangeTimeMin - $rangeTimeMax",
                                            true
                                        )
                                        setDrawableStart(
                                            tvReactionTime,
                                            R.mipmap.ic_nav_time,
                                            0
                                        )
                                    } else {
                                        // Any other pattern shows the raw time value with the
                                        // clock icon.
                                        showView(tvReactionTime)
                                        showView(ivVibrations)
                                        setTextWithFlag(tvReactionTime, time.toString(), true)
                                        setDrawableStart(
                                            tvReactionTime,
                                            R.mipmap.ic_nav_time,
                                            0
                                        )
                                    }
                                }
                            } else {
                                // For a basic level, the range begins at tipBegin, or "0" if it is
                                // not numeric. An end that is not numeric shows the rules_infinity
                                // text, so begin "10" with an empty end reads "10 - " followed by
                                // that text.
                                basicLevel?.let {
                                    tipTokensText.text = "${
                                        it.tipBegin.toIntOrNull()?.toString() ?: "0"
                                    } - ${
                                        it.tipEnd.toIntOrNull()?.toString()
                                            ?: getString(
                                                R.string.rules_infinity
                                            )
                                    }"
                                    setTextWithFlag(
                                        tvReactionTime,
                                        (it.time.toIntOrNull() ?: 0).toString(),
                                        true
                                    )
                                    // The vibration icon is chosen from the level's v value.
                                    val vibrationIconRes = AutoSaveHelper.getRuleLevelIcon(it.v)
                                    ivVibrations.setImageResource(vibrationIconRes)
                                }
                            }
                        }


                        // Formats the count with US grouping, so 1234 becomes "1,234", and reports
                        // both the number and this text to the caller.
                        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                        val inputText = numberFormat.format(tokenCount)
                        this@TestTipDialog.onTextChanged(tokenCount, inputText)
                        // 设置edittext的光标
                        if (etTipTokens.hasFocus()) {
                            var inputTextTmp = inputText
                            // An emptied field is written back as "0".
                            if (tokenCount == 0) {
                                inputTextTmp = "0"
                            }
                            // The field is rewritten only when its text differs from the formatted
                            // form. Typing "1234" becomes "1,234", but typing "5" already matches
                            // and is left alone.
                            if (editable.toString() != inputTextTmp) {
                                etTipTokens.tag = true
                                etTipTokens.clearFocus()
                                etTipTokens.setText(inputTextTmp)
                                // Moves the cursor to the end, since setText would otherwise reset
                                // the cursor position.
                                etTipTokens.setSelection(getTextString(etTipTokens).length)
                                etTipTokens.requestFocus()
                                // The unit label is updated only on the rewrite path above. A
                                // count of 0 or 1 gives the singular data_token, and anything
                                // above 1 gives data_tokens.
                                val tokenText = tokenCount.toString()
                                val unit: String
                                // tokenText comes from an Int, so it is never empty and has no
                                // commas; the outcome depends only on the comparison with 1.
                                unit = if (tokenText.isEmpty()) {
                                    getApplication().getString(com.allania.landenex.login.R.string.data_token)
                                } else if (tokenText.replace(",", "").toFloat() > 1) {
                                    getApplication().getString(com.allania.landenex.login.R.string.data_tokens)
                                } else {
                                    getApplication().getString(com.allania.landenex.login.R.string.data_token)
                                }
                                unitText.text = unit
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                // Sends the most recent count and level data, then closes the dialog with
                // dismissAllowingStateLoss.
                tvSendTip.setOnSafeClickListener {
                    onSendTip(tokenCount, basicLevel, specialData, isSpecial)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
