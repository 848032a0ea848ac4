/*
 * Shows a privacy settings screen with two toggles: a data-sharing switch whose "1"/"0" status is
 * kept in MMKVStore, and a CRM auto setting whose JSON is cached in MMKVStore. initView restores
 * both toggles from local storage and sends a default to the repository when nothing is stored.
 * initObserver wires the click handlers that flip each toggle before sending its new value. Each
 * toggle's view tag holds its current state, and the handlers read it to choose the next state. A
 * privacy-policy link opens a web page whose URL carries platform and language parameters.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import arrow.core.Either

import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityPrivacyBinding
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.datasource.getPrivacyUrl
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.openWebPage
import com.cylalia.buzzee.common.ktx.setOnSafeClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.spannable.buildHighlightSpan
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean
import com.cylalia.buzzee.wear_data.user.bean.UploadDataSwitch

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

@Route(path = "/login/activity/PrivacyActivity")
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    /**
     * Resolved lazily through Koin on first use; shared by both settings calls.
     */
    val userRepository by inject<UserRepository>()

    override fun initView() {
        val normalText = getString(R.string.Privacy_sharedataexplanation)
        val highlightText = getString(R.string.privacy_policy)
        bindingDelegate.binding.tvUseAppDataExplain.text = normalText.buildHighlightSpan(highlightText) {
            HighlightSpan(
                color = "#FF2D89",
                onClick = {
                    openPrivacyPolicy()
                }
            ).apply { underline = true }
        }
        // A stored status is copied into the tag so the click handler starts from the persisted
        // value.
        MMKVStore.privacySwitchStatus?.let {
            bindingDelegate.binding.ivCheck.tag = it
            bindingDelegate.binding.ivCheck.setImageResource(
                if (it == PRIVACY_STATUS_ON) {
                    R.drawable.item_list_switch_on
                } else {
                    R.drawable.item_list_switch_off
                }
            )
        } ?: run {
            // The tag stays null here; the click handler reads a null tag as ON, which matches the
            // image shown.
            privacySwitchSave(true)
            bindingDelegate.binding.ivCheck.setImageResource(R.drawable.item_list_switch_on)
        }

        val crmSettingJson = MMKVStore.crmSettingJson ?: ""
        // With no cached JSON the empty string is parsed, and the bean may come back null.
        var crmSettingBean = JSONUtils.fromJson<CRMSettingBean>(crmSettingJson)
        LogKit.d("UserRepository dealCrmSwitch start:${crmSettingBean.toJson()}")
        crmSettingBean ?: run {
            // The callback overwrites crmSettingBean; the check below sees the new value only if
            // the callback has already run by then.
            userRepository.getCRNSetting {
                crmSettingBean = it
            }
        }
        LogKit.d("UserRepository dealCrmSwitch:${crmSettingBean.toJson()}")
        crmSettingBean?.let {
            // These tag strings are the exact values the handler on ivCheckBoxCheck compares
            // against.
            bindingDelegate.binding.ivCheckBoxCheck.tag = if (it.autoEnabled == true) "crm_true" else "crm_false"
            bindingDelegate.binding.ivCheckBoxCheck.setImageResource(
                if (it.autoEnabled == true) {
                    R.drawable.item_list_switch_on
                } else {
                    R.drawable.item_list_switch_off
                }
            )
        } ?: run {
            bindingDelegate.binding.ivCheckBoxCheck.setImageResource(R.drawable.item_list_switch_off)
            // With no known setting, false is sent with loading hidden, so a failure here shows no
            // toast.
            changeSetting(false, false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
        bindingDelegate.binding.ivNavClose.setOnSafeClick {
            finish()
        }
        bindingDelegate.binding.tvUseAppDataExplain.setOnSafeClick {
            openPrivacyPolicy()
        }
        bindingDelegate.binding.ivCheck.setOnSafeClick {
            // Example: tag "1" becomes "0" with the off image, and privacySwitchSave(false) is
            // sent; a null tag counts as "1".
            var curTag = bindingDelegate.binding.ivCheck.tag as String? ?: PRIVACY_STATUS_ON
            var newStatus = false
            if (curTag == PRIVACY_STATUS_ON) {
                bindingDelegate.binding.ivCheck.tag = PRIVACY_STATUS_OFF
                bindingDelegate.binding.ivCheck.setImageResource(R.drawable.item_list_switch_off)
            } else if (curTag == PRIVACY_STATUS_OFF) {
                bindingDelegate.binding.ivCheck.tag = PRIVACY_STATUS_ON
                bindingDelegate.binding.ivCheck.setImageResource(R.drawable.item_list_switch_on)
                newStatus = true
            }
            privacySwitchSave(newStatus)
        }
        bindingDelegate.binding.ivCheckBoxCheck.setOnSafeClick {
            // A null tag counts as "crm_false", so the first click turns the setting on.
            var curTag = bindingDelegate.binding.ivCheckBoxCheck.tag as String? ?: "crm_false"
            var newStatus = false
            if (curTag == "crm_true") {
                bindingDelegate.binding.ivCheckBoxCheck.tag = "crm_false"
                bindingDelegate.binding.ivCheckBoxCheck.setImageResource(R.drawable.item_list_switch_off)
            } else if (curTag == "crm_false") {
                bindingDelegate.binding.ivCheckBoxCheck.tag = "crm_true"
                bindingDelegate.binding.ivCheckBoxCheck.setImageResource(R.drawable.item_list_switch_on)
                newStatus = true
            }
            changeSetting(newStatus, true)
        }
    }

    /**
     * Collects only while the activity is started. Success merges isChecked into the cached CRM
     * JSON. Failure shows a toast only when isShowLoading is true.
     */
    private fun changeSetting(isChecked: Boolean, isShowLoading: Boolean) {
        userRepository.changeSetting(isChecked)
            .onStart {
                if(isShowLoading) showLoading()
            }
            .collectWhenStarted(this) {
                when (it) {
                    is Either.Right -> {
                        if(isShowLoading) dismissLoading()
                        val crmSettingJson = MMKVStore.crmSettingJson ?: ""
                        // Example: a cached bean with autoEnabled false and isChecked true keeps
                        // its other fields and gets autoEnabled true. A missing or unparsable
                        // cache yields a new bean holding just autoEnabled.
                        val crmSetting = JSONUtils.fromJson<CRMSettingBean>(crmSettingJson)?.apply {
                            autoEnabled = isChecked
                        } ?: CRMSettingBean(autoEnabled = isChecked)
                        val crmSettingJsonStr = crmSetting.toJson()
                        MMKVStore.crmSettingJson = crmSettingJsonStr
                    }

                    is Either.Left -> {
                        if(isShowLoading) {
                            dismissLoading()
                            val netException = it.value
                            ToastUtils.showToast(netException.message)
                        }
                    }
                }
            }
    }

    /**
     * Runs in an AppScope bound to ON_DESTROY. Loading shows when collection starts and is
     * dismissed on each emission. The stored status changes only on Right; on Left it keeps its
     * old value and the tag stays as the click set it.
     */
    private fun privacySwitchSave(isOn: Boolean) {
        val status = if (isOn) PRIVACY_STATUS_ON else PRIVACY_STATUS_OFF
        val data = UploadDataSwitch(status)
        AppScope(lifecycleState = Lifecycle.Event.ON_DESTROY)
            .launch {
                userRepository.privacySwitchSave(data)
                    .onStart {
                        showLoading()
                    }
                    .collect {
                        dismissLoading()
                        when (it) {
                            is Either.Left -> {

                                ToastUtils.showToast(it.value.detailMessage)
                            }

                            is Either.Right -> {
                                MMKVStore.privacySwitchStatus = status
                            }
                        }
                    }
            }
    }

    override fun onClick(v: View?) {}

    companion object {
        /**
         * These strings are both the persisted status and the tag value on ivCheck.
         */
        private const val PRIVACY_STATUS_ON = "1"
        private const val PRIVACY_STATUS_OFF = "0"

        /**
         * An extension on the activity, so initView and the click handler call it with the
         * activity as receiver. The lang value comes from the locale chosen in Store, and pf is
         * fixed.
         */
        private fun PrivacyActivity.openPrivacyPolicy() {
            val setLocale = Store.getSetLocale(this)
            val language = Store.getLangParms(setLocale)
            val url = appendMapParameter(
                mutableMapOf(
                    "pf" to "landenex-android",
                    "lang" to language
                ),
                getPrivacyUrl()
            )
            LogKit.d("privacy policy:$url")
            openWebPage(url)
        }
    }
}
