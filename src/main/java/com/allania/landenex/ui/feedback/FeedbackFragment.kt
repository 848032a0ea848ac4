/*
 * Runs a feedback screen. initView reads the origin page and platform site from the app cache and
 * sets up the option list. initListener wires the text box, option selection and send button, and
 * initData observes the view model. State drives the loading dialog and option list. A save result
 * shows a toast, and a successful save also clears every option selection and the text. The send
 * button's look only changes when fromPage is MINE or LIVING_END; for a null or any other page,
 * updateSendButton leaves it untouched.
 */
package com.allania.landenex.ui.feedback

import android.content.res.Resources
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.allania.landenex.databinding.FragmentFeedbackBinding
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.resolveColor
import com.cylalia.buzzee.common.ktx.setSpacing
import com.cylalia.buzzee.common.ktx.textOf
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.common.widget.FlowLayoutManager
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.enums.FeedbackPage
import org.orbitmvi.orbit.viewmodel.observe

class FeedbackFragment : BaseMviFragment<FragmentFeedbackBinding>() {



    /**
     * Guards against re-entry, because calling setText inside the text watcher fires the watcher
     * again, and this flag makes that nested call return at once.
     */
    private var updatingText = false
    private var fromPage: FeedbackPage? = null
    private var platformSite = ""
    /**
     * Last length seen by the text watcher; the option listener reads it instead of the EditText
     * to decide whether sending is possible.
     */
    private var textLength = 0

    private val viewModel: FeedbackViewModel by viewModels()
    val questionAdapter: QuestionAdapter by lazy { QuestionAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.observe(
            lifecycleOwner = this,
            state = {
                if (it.isLoading) {
                    loadingHelper.showLoading()
                } else {
                    loadingHelper.dismiss()
                }
                val feedbackOptions = it.feedbackOptions
                binding.rvFeedback.isVisible = feedbackOptions.isNotEmpty()
                if (feedbackOptions.isNotEmpty()) {
                    // An empty option list hides the RecyclerView and leaves the adapter's old
                    // data in place.
                    questionAdapter.updateData(feedbackOptions)
                }
            },
            sideEffect = {
                ToastUtils.showToast(when (it) {
                    is FeedbackSideEffect.SaveFailed -> it.msg
                    is FeedbackSideEffect.SaveSuccess -> {
                        // The same option objects are reset in place and handed back as a new
                        // list, so the adapter redraws every chip as unselected.
                        val options = mutableListOf<FeedbackOption>()
                        questionAdapter.data.forEach { option ->
                            option.select = false
                            options.add(option)
                        }
                        questionAdapter.updateData(options)
                        // Emptying the text fires the watcher, which then disables the button
                        // because no text and no selected option remain.
                        binding.etContent.setText("")
                        it.msg
                    }
                })
            }
        )
    }

    override fun onDetach() {
        super.onDetach()
        // The site is cleared here as well as right after it is read in initView.
        getAppCacheData().clear("extra_platform_site")
    }

    override fun initListener() {
        binding.etContent.doAfterTextChanged {
            var currentText = it.toString()
            if (updatingText) return@doAfterTextChanged
            updatingText = true
            textLength = it?.length ?: 0
            // Content longer than the limit is cut back
            if (textLength < 0 || textLength > 2000) {
                val temp = currentText.substring(IntRange(0, 2000))
                if (currentText != temp) {
                    currentText = temp
                    binding.etContent.setText(currentText)
                    binding.etContent.setSelection(currentText.length)
                }
            }
            binding.tvTextLimit.text = "$textLength/2000"
            // Any text enables sending; with empty text, the button depends on whether at least
            // one option is selected, so empty text plus one selected chip still enables it.
            var canClick = true
            if (binding.etContent.textOf.isEmpty()) {
                canClick = questionAdapter.data.any { it.select }
            }
            binding.updateSendButton(canClick)
            updatingText = false
        }
        binding.tvSendFeedback.onClick {
            // A null fromPage sends an empty page string, and only the names of selected options
            // are sent.
            viewModel.feedback(
                fromPage?.page ?: "",
                binding.etContent.textOf,
                platformSite,
                questionAdapter.data.filter { it.select }.map { it.optionName }
            )
        }
        // A chip toggle re-evaluates the button from the stored textLength, since no text event
        // fires then.
        questionAdapter.setSafeListener {
            binding.updateSendButton(textLength > 0 || questionAdapter.data.any { it.select })
        }
    }

    override fun initView() {
        fromPage = getAppCacheData().get("extra_from_page") as? FeedbackPage
        platformSite = getAppCacheData().get("extra_platform_site") as? String ?: ""
        // Clearing the site right after reading it means a later opening of the screen does not
        // pick up a stale value.
        getAppCacheData().clear("extra_platform_site")
        questionAdapter.selectable = false
        binding.rvFeedback.apply {
            layoutManager = object : FlowLayoutManager() {}
            adapter = questionAdapter
            // Start and end gaps of 12 dp, converted to pixels with the system display density (at
            // density 3 this gives 36 px).
            setSpacing(
                0,
                (12 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (12 * Resources.getSystem().displayMetrics.density).toInt()
            )
            itemAnimator = null
        }
        fromPage?.let {
            binding.tvSendFeedback.apply {
                when (it) {
                    FeedbackPage.MINE -> {
                        (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            (70 * Resources.getSystem().displayMetrics.density).toInt()
                        // Assigning layoutParams back to the view makes it request a new layout,
                        // so the changed top margin takes effect.
                        layoutParams = layoutParams
                    }

                    FeedbackPage.LIVING_END -> {
                        (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            (40 * Resources.getSystem().displayMetrics.density).toInt()
                        layoutParams = layoutParams
                    }
                    else -> {}
                }
            }
        }
        // The button starts disabled until text is typed or an option is selected.
        binding.updateSendButton(false)
        binding.tvTextLimit.text = "$textLength/2000"
    }

    /**
     * Both page styles switch the text colour between white and white20 and toggle clickable and
     * enabled. MINE fills the button with appColor or a disabled colour, while LIVING_END uses
     * translucent white fills.
     */
    fun FragmentFeedbackBinding.updateSendButton(click: Boolean) {
        fromPage?.let {
            tvSendFeedback.apply {
                when (it) {
                    FeedbackPage.MINE -> {
                        setTextColor(ContextCompat.getColor(context, if (click) R.color.white else R.color.white20))
                        isClickable = click
                        isEnabled = click
                        setSolid(
                            if (click) resolveColor(R.color.appColor)
                            else resolveColor(R.color.color_base_btn_disable2)
                        )
                    }
                    FeedbackPage.LIVING_END -> {
                        setTextColor(ContextCompat.getColor(context, if (click) R.color.white else R.color.white20))
                        isClickable = click
                        isEnabled = click
                        setSolid(if (click) resolveColor(R.color.white20) else resolveColor(R.color.white10))
                    }
                    else -> {}
                }
            }
        }
    }

    companion object
}
