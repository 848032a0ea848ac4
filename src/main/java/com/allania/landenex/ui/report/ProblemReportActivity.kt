/*
 * Lets the user send a problem report made of an email address and free text, wired to
 * ProblemReportViewModel through orbit's observe. initView disables the send button and shows the
 * 0/2000 counter. initListener enables sending only while the email matches the address pattern,
 * and caps the content at 2000 characters. initData turns state into the loading dialog and the
 * login prompt, and turns SaveSuccess and SaveFailed into toasts, with success also clearing both
 * fields.
 */
package com.allania.landenex.ui.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.util.PatternsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.databinding.ActivityProblemReportBinding
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.onSafeClick
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.FeedbackPage
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/platform/ui/activity/ProblemReportActivity")
class ProblemReportActivity : BaseActivity<ActivityProblemReportBinding>() {
    override fun onClick(v: View?) {}

    private val viewModel: ProblemReportViewModel by viewModels()

    /**
     * Content length shown in the counter; only the content watcher writes it, so it stays 0 until
     * the user types.
     */
    private var contentLength = 0
    private var isUpdatingText = false

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingDelegate.a().apply {
            setSupportActionBar(pbProblemReport)

            // Starts disabled; only the email watcher enables it, once the address matches the
            // email pattern.
            tvSendFeedback.setEnabledStyle(false)
            tvProblemReportCount.text = contentLength.toString() + "/$PROBLEM_REPORT_CHART_COUNT"
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each state emission toggles the loading dialog; the login check also requires isLoading
        // to be false, so the prompt never appears while a request is running.
        viewModel.observe(this, state = {
            if (it.isLoading) showLoading() else dismissLoading()
            if (it.camUser == REQ_CAM_USER_ERROR && !it.isLoading) {
                // A camUser value of 1 on a finished request clears both fields, records FEEDBACK
                // under extras_action_to_login, and shows the login prompt once.
                bindingDelegate.a().apply {
                    etEmail.setText("")
                    etContent.setText("")
                }
                appCacheData.set("extras_action_to_login" to RemoveDisguiseType.FEEDBACK)
                showLoginTips(supportFragmentManager)
                viewModel.loginTipsShown()
            }
        }, sideEffect = {
            val message = when (it) {
                is ProblemReportSideEffect.SaveFailed -> {
                    it.msg
                }
                is ProblemReportSideEffect.SaveSuccess -> {
                    // Clearing the fields re-fires both watchers: the empty email fails the
                    // pattern and disables sending, and the counter resets to 0/2000.
                    bindingDelegate.a().apply {
                        etEmail.setText("")
                        etContent.setText("")
                    }
                    it.msg
                }
            }
            if (message.isNotEmpty()) {
                ToastUtils.showToast(message)
            }
        }
        )

    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        bindingDelegate.a().apply {
            pbProblemReport.setNavigationOnClickListener {
                onBackPressed()
            }
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only the email format gates sending; empty content leaves the button
                    // enabled.
                    tvSendFeedback.setEnabledStyle(
                        PatternsCompat.EMAIL_ADDRESS.matcher(s.toString()).matches()
                    )
                }
            })

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Guard against re-entry when the text is truncated below
                    if (!isUpdatingText) {
                        isUpdatingText = true
                        contentLength = s?.length ?: 0
                        var validTextContent = ""
                        // Example: a paste that brings the text to 2050 characters takes the else
                        // branch and keeps the first 2000. The setText below re-fires this
                        // watcher, which the flag skips, and the counter ends at 2000/2000.
                        if (contentLength in 0..PROBLEM_REPORT_CHART_COUNT) {
                            validTextContent = s.toString()
                        } else {
                            validTextContent = s.toString().substring(0 until 2000)
                        }
                        if (s.toString() != validTextContent) {
                            bindingDelegate.a().etContent.setText(validTextContent)
                            // setText moves the cursor to the start, so it is put back at the end
                            // of the kept text.
                            bindingDelegate.a().etContent.setSelection(validTextContent.length)
                            contentLength = validTextContent.length
                        }
                        tvProblemReportCount.text = "$contentLength/$PROBLEM_REPORT_CHART_COUNT"
                        isUpdatingText = false
                    }
                }
            })

            tvSendFeedback.onSafeClick {
                // Sends the field texts as they stand, with the content already capped at 2000
                // characters by the watcher and the page fixed to UNLOCK.
                viewModel.feedback(
                    etEmail.textString(),
                    etContent.textString(),
                    FeedbackPage.UNLOCK.page
                )
            }
        }
    }

    companion object {
        private const val REQ_CAM_USER_ERROR = 1
        /**
         * Used both for the counter text and for the range check in the content watcher.
         */
        private const val PROBLEM_REPORT_CHART_COUNT = 2000
    }
}
