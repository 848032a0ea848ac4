/*
 * Lets the user choose which backend server set the app uses. On opening, build checks the radio
 * button for the environment number held in WearUtil and fills four address fields from WearUtil.
 * A radio listener switches between the radio list and the custom-address inputs. For test or
 * production, the listener writes the number straight into WearUtil.serverEnvironment. Confirm
 * logs out, saves custom mode and the addresses as JSON, and relaunches the app.
 */
package com.allania.landenex.ui.dialog

import android.view.ViewGroup
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.AppUtils
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentAppEnvirronmentBinding
import com.cylalia.base.utils.SP
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.datasource.AppServer
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.wear_data.WearData

@Route(path = "/platform/ui/dialog/AppEnvironmentDialog")
@WindowParam(
    dimAmount = 0.5f,
    fillWidth = true,
    fillHeight = false,
    outSideCanceled = true
)
class AppEnvironmentDialog : BaseDialogFragment() {

    /**
     * True shows the four address inputs and the action row, hides the radio group and sets the
     * custom heading. False does the reverse. It changes only visibility and text, not any stored
     * setting.
     */
    fun setCustomEnvironmentMode(
        binding: DialogFragmentAppEnvirronmentBinding,
        isCustomEnvironment: Boolean
    ) {
        if (isCustomEnvironment) {
            binding.run {
                textInputNormal.show()
                textInputMultiLanguage.show()
                textInputToy.show()
                textInputLog.show()
                llOperation.show()
                rgServerEnvironment.hide()
                tvSelectServerEnvironment.text =
                    getString(R.string.server_custom_environment)
            }
        } else {
            binding.run {
                textInputNormal.hide()
                textInputMultiLanguage.hide()
                textInputToy.hide()
                textInputLog.hide()
                llOperation.hide()
                rgServerEnvironment.show()
                tvSelectServerEnvironment.text =
                    getString(R.string.select_server_environment)
            }
        }
    }

    /**
     * Maps 0 to test, 2 to production and 3 to custom. Any other number, such as 1, checks nothing
     * and leaves the current check as it is.
     */
    fun selectEnvironmentRadio(
        binding: DialogFragmentAppEnvirronmentBinding,
        currentEnvironment: Int
    ) {
        when (currentEnvironment) {
            0 -> {
                binding.rgServerEnvironment.check(R.id.rtbn_test_environment)
            }
            2 -> {
                binding.rgServerEnvironment.check(R.id.rtbn_production_environment)
            }
            3 -> {
                binding.rgServerEnvironment.check(R.id.rtbn_custom_environment)
            }
        }
    }

    override fun build() {
        layoutProvider = { R.layout.dialog_fragment_app_envirronment }

        onWindow {
            // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px. Its height
            // wraps the content.
            setLayout((application.resources.displayMetrics.widthPixels * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        onView {
            bindView<DialogFragmentAppEnvirronmentBinding>(this) {
                selectEnvironmentRadio(this, WearUtil.serverEnvironment)
                // The custom server inputs are shown for every environment other than 0 and 1
                setCustomEnvironmentMode(
                    this,
                    WearUtil.serverEnvironment != 0 && WearUtil.serverEnvironment != 1
                )
                etAppsAddress.setText(WearUtil.appsUrl)
                etApps2Address.setText(WearUtil.apps2Url)
                etMultiLanguageAddress.setText(WearUtil.multiLanguageUrl)
                etLogAddress.setText(WearUtil.logUrl)

                // The listener is attached after the first selectEnvironmentRadio call, so that
                // opening check does not pass through it.
                rgServerEnvironment.setOnCheckedChangeListener(EnvironmentCheckListener(this@AppEnvironmentDialog, this))
                // Cancel hides the inputs and re-checks the stored environment. A test or
                // production pick has already been written by the listener, so Cancel does not
                // undo it.
                tvCancel.onClick {
                    setCustomEnvironmentMode(this, false)
                    selectEnvironmentRadio(this, WearUtil.serverEnvironment)
                }

                // Confirm always switches to custom mode (3), whichever radio button is checked.
                // It writes that number to MMKV under "wear_evn" and to WearUtil, after logging
                // out.
                tvConfirm.onClick {
                    WearData.getInstance().onLogout()
                    SP.getInstance().mmkv.encode("wear_evn", 3)
                    WearUtil.serverEnvironment = 3
                    // Each field is trimmed, so surrounding whitespace is dropped before the four
                    // addresses are packed into AppServer and stored as JSON.
                    val camClientAddress = etAppsAddress.text?.trim().toString()
                    val camSrvAddress = etApps2Address.text?.trim().toString()
                    val personalAddress = etMultiLanguageAddress.text?.trim().toString()
                    val analysisLogUrl = etLogAddress.text?.trim().toString()
                    MMKVStore.mCustomServer = AppServer(
                        camClientAddress,
                        camSrvAddress,
                        personalAddress,
                        analysisLogUrl
                    ).toJson()
                    setCustomEnvironmentMode(this, false)
                    selectEnvironmentRadio(this, WearUtil.serverEnvironment)
                    // Runs last, after every value above has been written.
                    AppUtils.relaunchApp(true)
                }
            }
        }
    }

    companion object

}

/**
 * Production writes 2 and test writes 0 to WearUtil only, not to MMKV. Choosing custom only
 * reveals the inputs, and 3 is stored only by Confirm.
 */
private class EnvironmentCheckListener(private val dialog: AppEnvironmentDialog, private val binding: DialogFragmentAppEnvirronmentBinding) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {

        when (checkedId) {
            R.id.rtbn_production_environment -> {
                dialog.setCustomEnvironmentMode(binding, false)
                WearUtil.serverEnvironment = 2
            }
            R.id.rtbn_test_environment -> {
                dialog.setCustomEnvironmentMode(binding, false)
                WearUtil.serverEnvironment = 0
            }
            R.id.rtbn_custom_environment -> {
                dialog.setCustomEnvironmentMode(binding, true)
            }
        }
    }

}
