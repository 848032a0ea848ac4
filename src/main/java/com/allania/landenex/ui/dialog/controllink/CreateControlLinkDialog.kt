/*
 * Shows a dialog where the user picks connected toys and a duration, then asks ClinkViewModel to
 * create or reactivate a control link. `build` sizes the window for the current orientation. The
 * bound view then loads the connected toys, flags the first two as control-link toys and fills the
 * adapter. Every later list change goes through `updateControlLinkToys` and then `updateViews`, so
 * the create button always reflects the current flagged set and the entered value. The time unit
 * lives in the companion's `timeUnit`, shared by every instance and written to MMKVStore when
 * chosen from the popup. A non-empty shortCode in the ViewModel state opens ControlLinkDialog and
 * closes this one.
 */
package com.allania.landenex.ui.dialog.controllink

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogControlToyTimesBinding
import com.allania.landenex.databinding.DialogCreateControlLinkBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.addSpacing
import com.cylalia.buzzee.common.ktx.click
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.getResColor
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.onLongClick
import com.cylalia.buzzee.common.ktx.clickAll
import com.cylalia.buzzee.common.ktx.rotateBack
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ktx.toResString
import com.cylalia.buzzee.common.ktx.updateEnabled
import com.cylalia.buzzee.common.manager.ClinkEvent
import com.cylalia.buzzee.common.manager.ClinkTrackerManager
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.toy.ui.dialogfragment.ToysSearchDialogFragment
import com.cylalia.buzzee.wear_data.enums.ClinkTimeUnit
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.enums.PopState
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Registered under this ARouter path; the window closes on an outside tap, fills the width, wraps
 * the height and dims what is behind it by half.
 */
@Route(path = "/platform/ui/dialog/CreateControlLinkDialog")
@WindowParam(
    outSideCanceled = true,
    fillWidth = true,
    fillHeight = false,
    dimAmount = 0.5f
)
class CreateControlLinkDialog @JvmOverloads constructor(
    private val reactivate: Boolean = false,
) : BaseDialogFragment() {

    /**
     * Koin's activityViewModel scopes this to the host activity, so other fragments of that
     * activity share the same instance.
     */
    private val toyViewModel: ToyViewModel by activityViewModel()

    /**
     * Every toy shown in the list, keyed by address, not only the flagged ones. On a duplicate
     * address the later profile wins. `updateViews` reads its emptiness, and the DISCONNECTED
     * branch checks it before removing anything.
     */
    private val selectedToys = LinkedHashMap<String, ToyProfile>()
    /**
     * Rebuilt from the adapter's data after each connect or disconnect.
     */
    private val toyList = ArrayList<ToyProfile>()
    private val connectToysAdapter by lazy { ConnectToysAdapter() }
    /**
     * The flagged subset of the shown toys, in list order. `isCreateEnabled` reads it, the create
     * click sends it, and `updateControlLinkToys` refills it.
     */
    private val controlLinkToys = ArrayList<ToyProfile>()
    /**
     * Starts as a no-op and is replaced inside onView before the user can reach the popup rows
     * that call it.
     */
    var onTimeUnit: (ClinkTimeUnit) -> Unit = { }
    /**
     * Toggled only by clicks on `llUnit`, to choose between showing and dismissing the unit popup.
     */
    var popState: PopState = PopState.Dismiss
    lateinit var mBinding: DialogCreateControlLinkBinding

    private val clinkViewModel: ClinkViewModel by activityViewModel()

    /**
     * Runs at construction and records the enter event with 1 if any toy is connected at that
     * moment, else 0.
     */
    init {
        ClinkTrackerManager.trackClinkEvent(
            ClinkEvent.CONTROL_LINK_ENTER,
            if (Toy.getConnectedToys().isNotEmpty()) 1 else 0
        )
    }

    override fun build() {
        setLayoutProvider { R.layout.dialog_create_control_link }
        onWindow {
            // Any orientation that is not portrait, including an unknown one when the activity is
            // null, gets the landscape branch throughout. That means END gravity, 42% of the
            // display width and full height. Portrait gets full width at 68% of the height. For
            // example, a 1080×2400 portrait display gives 1080×1632.
            setGravity(if (activity?.resources?.configuration?.orientation != ORIENTATION_PORTRAIT) Gravity.END else Gravity.BOTTOM)
            setWindowAnimations(if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) R.style.BottomToTopAnim else R.style.CommonDialogWindowAnimForLand)
            setLayout(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) AppHelper.getDisplayMetrics().widthPixels else (AppHelper.getDisplayMetrics().widthPixels * 0.42).toInt(),
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) (AppHelper.getDisplayMetrics().heightPixels * 0.68).toInt() else AppHelper.getDisplayMetrics().heightPixels
            )
        }
        onView {
            onBindingView<DialogCreateControlLinkBinding> {
                // Runs before the stateFlow collector below is attached; that collector opens
                // ControlLinkDialog whenever shortCode is non-empty.
                clinkViewModel.resetState()
                // Must be assigned before the next line. That line first touches `timeUnitPop`,
                // whose lazy initializer calls `updateTimeUnitColors`, which reads `mBinding`.
                mBinding = this
                timeUnitPop.isOutsideTouchable = true
                runCatching { requireActivity() }.getOrNull()?.also { activity ->
                    if (activity.isValid()) {
                        // The layout manager refuses vertical scrolling. Both spacing values are
                        // 16dp turned into pixels with the system density; at a density of 2.75,
                        // for example, each is 44px.
                        rvChooseToys.apply {
                            layoutManager =
                                object : LinearLayoutManager(activity) {
                                    override fun canScrollVertically() = false
                                }
                            adapter = connectToysAdapter
                            (16 * Resources.getSystem().displayMetrics.density).toInt().also { y ->
                                (16 * Resources.getSystem().displayMetrics.density).toInt().also { x ->
                                    addSpacing(0, 0, y, x)
                                }
                            }
                        }
                    }
                }
                // Prefills the previous duration, using -1 when no link record is stored. The
                // stored time is shown as is for SECOND and divided by 60 with integer division
                // for MINUTE, so 150 shows "2". If no unit is stored, nothing is prefilled and
                // `timeUnit` keeps its value.
                if (reactivate) {
                    (MMKVStore.controlLinkCreate?.time ?: -1).also { time ->
                        MMKVStore.clinkTimeUnit?.also { it ->
                            timeUnit = it
                            etValue.text = Editable.Factory.getInstance().newEditable(
                                when (it) {
                                    ClinkTimeUnit.SECOND -> time.toString()
                                    ClinkTimeUnit.MINUTE -> (time / 60).toString()
                                    ClinkTimeUnit.UNLIMITED -> ""
                                }
                            )
                        }
                    }
                    tvCreateNewLink.apply {
                        text = R.string.reactivate.toResString()
                    }
                } else {
                    tvCreateNewLink.apply {
                        text = R.string.create_new_link.toResString()
                    }
                }
                // The unit label follows whatever `timeUnit` holds after the reactivate branch
                // above.
                tvUnit.apply {
                    text = getString(
                        when (timeUnit) {
                            ClinkTimeUnit.SECOND -> R.string.link_notice_times_seconds
                            ClinkTimeUnit.MINUTE -> R.string.link_notice_times_minutes
                            ClinkTimeUnit.UNLIMITED -> R.string.link_notice_times_unlimited
                        }
                    )
                }
                // Sorting by the Boolean puts unflagged toys before flagged ones, keeping their
                // relative order. For example, [A(flagged), B, C] becomes [B, C, A]. B and C are
                // then flagged and A is cleared.
                val list = Toy.getConnectedToys().sortedBy { profile -> profile.isControlLink }
                // the first two toys are put under the control link
                list.mapIndexed { index, toyProfile -> toyProfile.apply { isControlLink = index == 0 || index == 1 } }
                    .also { newList ->
                        selectedToys.clear()
                        // `associateBy` keeps the last profile when two toys share an address.
                        selectedToys.putAll(newList.associateBy { profile -> profile.address })
                    }.also { newList ->
                        toyList.clear()
                        toyList.addAll(newList)
                        // The order matters: `updateControlLinkToys` must refill `controlLinkToys`
                        // before `updateViews` asks `isCreateEnabled` to read it.
                        connectToysAdapter.setList(newList)
                        updateControlLinkToys(newList)
                        updateViews(this)
                    }
                // The popup rows call this after they have already set `timeUnit`, so the label
                // and clamp below use the new unit. The current text is re-clamped: switching to
                // MINUTE with "90" gives "60", and switching to UNLIMITED gives "". Text that is
                // not a number parses to 0 and is kept unchanged.
                onTimeUnit = {
                    timeUnitPop.dismiss()
                    ivArrow.rotateBack()
                    MMKVStore.clinkTimeUnit = timeUnit
                    tvUnit.apply {
                        text = getString(
                            when (timeUnit) {
                                ClinkTimeUnit.SECOND -> R.string.link_notice_times_seconds
                                ClinkTimeUnit.MINUTE -> R.string.link_notice_times_minutes
                                ClinkTimeUnit.UNLIMITED -> R.string.link_notice_times_unlimited
                            }
                        )
                    }
                    etValue.text = Editable.Factory.getInstance().newEditable(
                        clampTimeText(etValue.textString().toIntOrNull() ?: 0, etValue.editableText).takeIf { s -> s.isNotEmpty() }
                            ?: "")
                }
                // Any dismissal of the popup, including an outside touch, turns the arrow back.
                timeUnitPop.setOnDismissListener { ivArrow.rotateBack() }
                // Receives the adapter's list after the user changes a toggle. It recomputes the
                // flagged subset, rebuilds `selectedToys`, resets the adapter and refreshes the
                // views.
                connectToysAdapter.onControlLinkChanged = { list2 ->
                    list2.apply {
                        updateControlLinkToys(this)
                    }.also { list3 ->
                        selectedToys.clear()
                        selectedToys.putAll(list3.associateBy { it.address })
                    }.also { list3 ->
                        connectToysAdapter.setList(list3)
                    }.also {
                        updateViews(this)
                    }
                }
                // Clamps typed values only while the field has focus. When the clamp changes the
                // text, focus is cleared first, so the re-entrant call triggered by `setText`
                // skips clamping. The cursor then moves to the end and focus returns. For example,
                // typing "150" in SECOND becomes "120".
                etValue.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        ((p0.toString().takeIf { it.isNotEmpty() } ?: "").toIntOrNull() ?: 0).also { times ->
                            if (etValue.hasFocus()) {
                                clampTimeText(times, p0).also { str ->
                                    if (etValue.text.toString() != str) {
                                        etValue.tag = true
                                        etValue.clearFocus()
                                        etValue.setText(str)
                                        etValue.setSelection(etValue.textString().length)
                                        etValue.requestFocus()
                                    }
                                }
                            }
                        }
                        // Runs on every change, including the nested one caused by `setText`, so
                        // the button follows the final text.
                        tvCreateNewLink.updateEnabled(isCreateEnabled(this@onBindingView))
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) { }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })
                // Both a tap and a long press on the slide bar close the dialog.
                ivSlideBar.click { dismiss() }
                ivSlideBar.onLongClick { dismiss() }
                // Both connect entries open the toy search on the CONTROL_LINK page. Toys
                // connected there reach this dialog through the toyViewModel observer below.
                listOf(flConnectToys, addNewToy.connectToys).clickAll {
                    ClinkTrackerManager.trackClinkEvent(
                        ClinkEvent.CONTROL_LINK_CONNECT
                    )
                    ToysSearchDialogFragment.show(
                        NewDevicePage.CONTROL_LINK
                    )
                }
                // On show, the arrow spins to 180° and back to 0° over 200ms each. The popup is
                // given `llUnit`'s width and placed 10dp below `tvUnit`, which is 30px at a
                // density of 3.
                llUnit.click {
                    if (popState == PopState.Dismiss) {
                        ivArrow.animate().rotation(180f).setDuration(200).setInterpolator(LinearInterpolator()).withEndAction {
                            ivArrow.animate().rotation(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
                        }.start()
                        timeUnitPop.width = llUnit.width
                        timeUnitPop.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        timeUnitPop.showAsDropDown(tvUnit, 0, (10 * Resources.getSystem().displayMetrics.density).toInt())
                        popState = PopState.Showing
                    } else if (popState == PopState.Showing) {
                        timeUnitPop.dismiss()
                        popState = PopState.Dismiss
                    }
                }
                tvCreateNewLink.click {
                    // Empty or non-numeric text sends 0. In UNLIMITED the field is disabled and
                    // cleared by the clamp, so 0 is what is normally sent. The created link comes
                    // back through the stateFlow collector below.
                    val integer = etValue.textString().ifEmpty { "0" }.toIntOrNull() ?: 0
                    clinkViewModel.clinkCreate(
                        timeUnit,
                        integer,
                        controlLinkToys,
                        LiveTrackerManager.roomInfo.modelName,
                        reactivate
                    )
                    clinkViewModel.setToyList(controlLinkToys)
                    ClinkTrackerManager.trackClinkEvent(
                        if (reactivate) {
                            ClinkEvent.CONTROL_LINK_REACTIVATE
                        } else {
                            ClinkEvent.CONTROL_LINK_CREATE
                        },
                        toyCount = controlLinkToys.size,
                        timeValue = integer.toString(),
                        timeUnit = timeUnit
                    )
                }
                // CONNECTED flags the toy only while fewer than two adapter toys are flagged;
                // otherwise its flag stays as received. It is added to the adapter only if no toy
                // with that address is listed. DISCONNECTED acts only for an address already in
                // `selectedToys`. Both branches then rebuild `toyList` and the flagged subset from
                // the adapter before refreshing.
                toyViewModel.observe(this@CreateControlLinkDialog, state = { state ->
                    val toy = state.toyProfile
                    when (state.toyStatus) {
                        ToyStatus.CONNECTED -> if (toy != null) {
                            if (connectToysAdapter.data.count { it.isControlLink } < 2) {
                                toy.isControlLink = true
                            }
                            selectedToys[toy.address] = toy
                            if (connectToysAdapter.data.find { it.address == toy.address } == null) {
                                connectToysAdapter.addData(toy)
                                connectToysAdapter.updateRssi(toy)
                            }
                            toyList.clear()
                            toyList.addAll(connectToysAdapter.data)
                            updateControlLinkToys(connectToysAdapter.data)
                            updateViews(this)
                        }

                        ToyStatus.DISCONNECTED -> if (selectedToys[toy?.address] != null) {
                            if (toy != null) {
                                selectedToys.remove(toy.address)
                                connectToysAdapter.remove(toy)
                                toyList.clear()
                                toyList.addAll(connectToysAdapter.data)
                                updateControlLinkToys(connectToysAdapter.data)
                                updateViews(this)
                            }
                        }

                        else -> {}
                    }
                })
                // A non-empty shortCode hands the code, URL and link time (-1 without clinkInfo)
                // to ControlLinkDialog, then closes this dialog. This is skipped if the activity
                // is missing or fails `isValid`.
                clinkViewModel.stateFlow.collectWhenStarted(this@CreateControlLinkDialog) { state ->
                    if (state.shortCode.isNotEmpty()) {
                        runCatching { requireActivity() }.getOrNull()?.also { activity ->
                            if (activity.isValid()) {
                                ControlLinkDialog(state.shortCode, state.shortUrl, state.clinkInfo?.time ?: -1)
                                    .show(activity.supportFragmentManager, "ControlLinkDialog")
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the list's order and pushes the same `controlLinkToys` list to the ViewModel. Every
     * list change calls it before `updateViews`.
     */
    private fun updateControlLinkToys(list: List<ToyProfile>) {
        controlLinkToys.clear()
        controlLinkToys.addAll(
            list.filter { it.isControlLink }
        )
        clinkViewModel.setToyList(
            controlLinkToys
        )
    }

    /**
     * SECOND and MINUTE need a positive integer in the field plus at least one flagged toy;
     * UNLIMITED needs only the toys. For example, "", "0" or "5" with no toys all give false. A
     * number too large for Int also parses to null and gives false.
     */
    private fun isCreateEnabled(binding: DialogCreateControlLinkBinding) =
        when (timeUnit) {
            ClinkTimeUnit.SECOND -> binding.etValue.textString().toIntOrNull()?.takeIf { it > 0 }?.let {
                controlLinkToys.isNotEmpty()
            }

            ClinkTimeUnit.MINUTE -> binding.etValue.textString().toIntOrNull()?.takeIf { it > 0 }?.let {
                controlLinkToys.isNotEmpty()
            }

            ClinkTimeUnit.UNLIMITED -> controlLinkToys.isNotEmpty()
        } ?: false

    /**
     * The list and the empty placeholder swap on whether `selectedToys` is empty.
     */
    private fun updateViews(binding: DialogCreateControlLinkBinding) {
        binding.rvChooseToys.visibility = if (selectedToys.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llEmpty.visibility = if (selectedToys.isEmpty()) View.VISIBLE else View.GONE
        binding.tvCreateNewLink.updateEnabled(isCreateEnabled(binding))
    }

    /**
     * Built on first access, on the main thread only (no locking), with the highlighted row taken
     * from `timeUnit` at that moment. Each row highlights itself, stores its unit in `timeUnit`
     * and then calls `onTimeUnit`. The popup starts with both sizes as WRAP_CONTENT (-2) and is
     * not focusable.
     */
    private val timeUnitPop by lazy(LazyThreadSafetyMode.NONE) {
        DialogControlToyTimesBinding.inflate(
            layoutInflater
        ).run {
            when (timeUnit) {
                ClinkTimeUnit.SECOND -> updateTimeUnitColors(tvTimesSeconds, true, tvTimesMinutes, tvTimesUnlimited)
                ClinkTimeUnit.MINUTE -> updateTimeUnitColors(tvTimesMinutes, true, tvTimesSeconds, tvTimesUnlimited)
                ClinkTimeUnit.UNLIMITED -> updateTimeUnitColors(tvTimesUnlimited, false, tvTimesMinutes, tvTimesSeconds)
            }

            tvTimesSeconds.click {
                updateTimeUnitColors(tvTimesSeconds, true, tvTimesMinutes, tvTimesUnlimited)
                onTimeUnit(
                    ClinkTimeUnit.SECOND.also {
                        timeUnit = it
                    }
                )
            }
            tvTimesMinutes.click {
                updateTimeUnitColors(tvTimesMinutes, true, tvTimesSeconds, tvTimesUnlimited)
                onTimeUnit(
                    ClinkTimeUnit.MINUTE.also {
                        timeUnit = it
                    }
                )
            }
            tvTimesUnlimited.click {
                updateTimeUnitColors(tvTimesUnlimited, false, tvTimesMinutes, tvTimesSeconds)
                onTimeUnit(
                    ClinkTimeUnit.UNLIMITED.also {
                        timeUnit = it
                    }
                )
            }
            PopupWindow(root, -2, -2, false)
        }
    }

    // caps the entered value at 120 seconds or 60 minutes
    private fun clampTimeText(number: Int, timeEdit: Editable?): String {
        // Returns the field's own text when the number is within range, so text that parses to 0
        // comes back unchanged. For example, MINUTE with 75 gives "60", while 45 gives the field's
        // text "45". UNLIMITED always gives "".
        return when (timeUnit) {
            ClinkTimeUnit.SECOND -> if (number > 120) "120" else timeEdit.toString()
            ClinkTimeUnit.MINUTE -> if (number > 60) "60" else timeEdit.toString()
            ClinkTimeUnit.UNLIMITED -> ""
        }
    }

    /**
     * Colours the chosen row `appColor` and the others white, then refreshes the create button.
     * The value field is enabled only when `state` is true, which the callers pass for SECOND and
     * MINUTE. It reads `mBinding`, so it must not run before onView assigns it.
     */
    private fun updateTimeUnitColors(
        view: AppCompatTextView, state: Boolean, vararg views: TextView
    ) {
        view.setTextColor(view.getResColor(R.color.appColor))
        views.forEach {
            it.setTextColor(it.getResColor(R.color.white))
        }
        mBinding.tvCreateNewLink.updateEnabled(isCreateEnabled(mBinding))
        mBinding.etValue.isEnabled = state
    }

    companion object {
        /**
         * A companion property, so every dialog instance shares it and it outlives a closed
         * dialog. It is read from MMKVStore once, when the companion is initialised, defaulting to
         * SECOND. After that it changes only through the reactivate prefill and the popup rows.
         */
        var timeUnit: ClinkTimeUnit = MMKVStore.clinkTimeUnit ?: ClinkTimeUnit.SECOND
    }
}
