/*
 * Shows the Bluetooth toy list as a dialog, anchored at the bottom in portrait and at the right
 * edge in landscape. The list is filled first from the local database, then refreshed whenever the
 * ToyViewModel state reports a matching Bluetooth state or toy status. Every refresh goes through
 * showDevices, which diffs the list into the adapter and switches between the list, an empty hint
 * and a Bluetooth-off hint. Tapping a toy action or the bottom button dismisses the dialog and
 * posts a NewDeviceEvent for the LIVE page.
 */
package com.cylalia.buzzee.toy.ui.dialogfragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.btservice.BleManager
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.viewmodel.toy.BleState
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.adapter.ToyDiffCallBack
import com.cylalia.buzzee.toy.adapter.ToysAdapter
import com.cylalia.buzzee.toy.databinding.DialogFragmentBleDevicesBinding
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/toy/dialogfragment/BleDevicesDialogFragment")
@WindowParam(dimAmount = 0.5f, outSideCanceled = true, fillWidth = true, fillHeight = false)
class BleDevicesDialogFragment : BaseDialogFragment() {

    /**
     * Assigned only in onView, so showDevices must not run before the view is bound or this
     * property is still uninitialized.
     */
    lateinit var toysAdapter: ToysAdapter
    /**
     * Backing list kept across refreshes; showDevices clears it and refills it in place each time.
     */
    private val toyList = arrayListOf<ToyProfile>()
    val toyViewModel by viewModel<ToyViewModel>()

    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_ble_devices }
        onWindow {
            setGravity(
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) Gravity.BOTTOM else // 底部显示
                    Gravity.END // 右边显示
            )
            decorView.setPadding(0, 0, 0, 0)
            // A transparent window background leaves only the rootLayout drawable chosen below
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Example: with a 1080 px wide display in landscape, the width is 1080 * 0.42 = 453.6,
            // truncated to 453 px.
            val width: Int = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) AppHelper.getDisplayMetrics2().widthPixels // 底部显示
            else (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt() // 右边显示

            // Example: with a 2340 px tall display in portrait, the height is 2340 * 0.57 =
            // 1333.8, truncated to 1333 px.
            val height: Int = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) (AppHelper.getDisplayMetrics2().heightPixels * 0.57).toInt() // 底部显示
            else AppHelper.getDisplayMetrics2().heightPixels // 右边显示

            setLayout(width, height)
        }
        onView {
            bindView<DialogFragmentBleDevicesBinding>(this) {
                // In disguise mode a different title string is shown.
                tvTitle.text = if (isToDisguise()) getString(R.string.stream_popup_lovensetoys) else getString(
                    R.string.toy_bluetooth_devices
                )
                toysAdapter = ToysAdapter().apply { setList(toyList) }
                rvToys.adapter = toysAdapter
                val i = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) R.drawable.common_base_dialog_bg  // 底部显示
                else R.drawable.common_base_dialog_land_bg // 右边显示
                rootLayout.setBackgroundResource(i)
                showDevices(this, DbToyManager.getLocalToyList())
                toyViewModel.observe(this@BleDevicesDialogFragment, state = { state ->
                    if (state.bleState == BleState.StateON || state.bleState == BleState.StateOff || state.bleState is BleState.Turning) {
                        showDevices(this@bindView, state.toys)
                    }
                    when (state.toyStatus) {
                        ToyStatus.CONNECTED, ToyStatus.DISCONNECTED, ToyStatus.UPDATE_BATTERY, ToyStatus.UPDATE_RSSI, ToyStatus.SELECT, ToyStatus.CONNECTING, ToyStatus.CONNECT_TOYS -> {
                            // For these statuses the list is reloaded through the view model
                            // inside lifecycleScope, so the reload is cancelled if the fragment's
                            // lifecycle ends first.
                            lifecycleScope.launch {
                                // This local value shadows the field; showDevices copies it into
                                // the field.
                                val toyList = toyViewModel.getLocalToyList()
                                showDevices(this@bindView, toyList)
                            }
                        }

                        else -> {}
                    }
                })
                // The second callback argument is ignored; the posted event carries the adapter's
                // event with isHasSearchToys set to false.
                toysAdapter.setEventListener { event, _ ->
                    dismissAllowingStateLoss()
                    WearUtil.postEvent(
                        NewDeviceEvent(
                            newDevicePage = NewDevicePage.LIVE,
                            toyEventType = event,
                            isHasSearchToys = false
                        )
                    )
                }
                // The button label is either new device or enable Bluetooth, depending on the
                // Bluetooth state, but both cases post SEARCH_TOYS.
                tvOperation.onClick {
                    dismissAllowingStateLoss()
                    WearUtil.postEvent(
                        NewDeviceEvent(
                            newDevicePage = NewDevicePage.LIVE,
                            toyEventType = ToyEventEnum.SEARCH_TOYS
                        )
                    )
                }
            }
        }
    }

    private fun showDevices(binding: DialogFragmentBleDevicesBinding, list: List<ToyProfile>) {
        toyList.clear()
        toyList.addAll(list)
        // The adapter's current data is read before setList, so the diff compares the old rows
        // with the new list.
        val toys = toysAdapter.data
        // Passing true lets DiffUtil also detect moved items, not just inserts and removals.
        val differResult = DiffUtil.calculateDiff(ToyDiffCallBack(toys, toyList), true)
        toysAdapter.setList(toyList)
        // Updates are dispatched after setList, so the adapter already holds the new data when
        // RecyclerView applies the changes.
        differResult.dispatchUpdatesTo(toysAdapter)
        val bleIsOpen = BleManager.getInstance().isBluetoothEnabled()
        binding.ivBle.setImageResource(if (bleIsOpen) R.mipmap.img_empty_connect else R.mipmap.img_empty_bluetooth)
        binding.run {
            if (bleIsOpen) {
                tvBleTips.setText(com.cylalia.base.R.string.toy_connect_bluetooth_device_tips)
                tvOperation.setText(com.cylalia.base.R.string.common_new_device)
                // With Bluetooth on, an empty list shows the hint and image, and a non-empty list
                // shows only the RecyclerView.
                if (toyList.size == 0) {
                    rvToys.hide()
                    tvBleTips.show()
                    ivBle.show()
                } else {
                    rvToys.show()
                    tvBleTips.hide()
                    ivBle.hide()
                }
            } else {
                // With Bluetooth off, only the texts change; the visibility of the list, hint and
                // image stays as a previous call left it.
                tvBleTips.setText(com.cylalia.base.R.string.toy_enable_bluetooth_on__tips)
                tvOperation.setText(com.cylalia.base.R.string.common_enable_bluetooth)
            }
        }
    }

    companion object
}
