/*
 * A welcome step in the login flow that changes its image and text by the LoginType passed in its
 * extras. It shows a sentence with three tappable policy links, each opening a web page with
 * platform and language parameters. It offers two choices. Restore fetches the default config,
 * saves the merged rules and posts a login success event. Skip fills default rules into the stored
 * platform rows and posts a different event. Both button handlers read loginType, which is set in
 * initView; while it is null, taps do nothing.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R
import com.allania.landenex.login.model.LoginRepository
import arrow.core.Either
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.datasource.getEndUserUrl
import com.cylalia.buzzee.common.datasource.getPrivacyUrl
import com.cylalia.buzzee.common.datasource.getTermsUrl
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.currentUserLoginBean
import com.cylalia.buzzee.common.ktx.putRule
import com.cylalia.buzzee.common.ktx.loadDefaultConfigRules
import com.cylalia.buzzee.common.ktx.mergePlatformData
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.navigateToClass
import com.cylalia.buzzee.common.ktx.openWebUrl
import com.cylalia.buzzee.common.ktx.resolveString
import com.cylalia.buzzee.common.ktx.setOnClickAction
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.spannable.applySpan
import com.cylalia.buzzee.common.utils.spannable.movement.ClickableMovementMethod
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.allania.landenex.login.databinding.ActivityWelcomeBinding

@Route(path = "/login/activity/WelcomeActivity")
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    /**
     * Built only on first use, which happens when the restore path runs.
     */
    private val loginRepository by lazy { LoginRepository() }

    /**
     * Stays null when the extra is missing; the layout then keeps its own text and both buttons
     * ignore taps.
     */
    private var loginType: LoginType? = null
    private var userLoginBean: UserLoginBean? = null
    /**
     * Overwritten on each link tap with the event just tracked.
     */
    private var currentPageEvent: PageTrackEvent? = null

    companion object {
        /**
         * These keys are shared by start(), which writes the extras, and initView(), which reads
         * them back.
         */
        const val TYPE_MODE_KEY = "type_mode"
        const val LOGIN_INFO_KEY = "login_info"

        @JvmStatic
        fun start(type: LoginType?, bean: UserLoginBean?) {
            // The type is read back as a serializable extra and the bean as a parcelable, so both
            // types must support that.
            navigateTo("/login/activity/WelcomeActivity", TYPE_MODE_KEY to type, LOGIN_INFO_KEY to bean)
        }
    }

    /**
     * The order must match the indexes in getHighLightSpan: 0 is the privacy policy, 1 the terms
     * and 2 the licence agreement.
     */
    private val pageTrackEvents =
        listOf(
            PageTrackEvent.LOGIN_PRIVACY_POLICY,
            PageTrackEvent.LOGIN_TAN_DC,
            PageTrackEvent.LOGIN_EULA
        )

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN_WELCOME)
        // A missing extra gives null because of the nullable cast; a value of another type would
        // throw ClassCastException.
        loginType = getSerializableExtra(TYPE_MODE_KEY) as LoginType?
        userLoginBean = getBundle()?.getParcelable(LOGIN_INFO_KEY)

        // NORMAL and SCAN_QRCODE share the restore wording; any other value keeps the layout
        // defaults.
        when (loginType) {
            LoginType.NORMAL, LoginType.SCAN_QRCODE -> {
                binding.topBgImage.setImageResource(R.mipmap.login_welcome_back)
                binding.welcomeBackText.text = getString(R.string.login_welcome_back)
                binding.tutorialText.text = getString(R.string.restore_tips)
                binding.tvSubmit.text = getString(R.string.login_restore)
            }
            LoginType.SIGN_UP -> {
                binding.topBgImage.setImageResource(R.mipmap.login_welcome)
                binding.welcomeBackText.text = getString(R.string.login_welcome)
                binding.tutorialText.text = getString(R.string.tutorial_tips)
                binding.tvSubmit.text = getString(R.string.common_start)
            }

            else -> {
                /* 忽略 */
            }
        }
        // 登录协议
        val lang = Store.getSetLocale(this@WelcomeActivity)
        val appLanguage = Store.getLangParms(lang)
        val privacyPolicy = binding.privacyPolicyText
        // These are added as query parameters to every link URL, so a link always carries the
        // platform tag and the current app language.
        val options = mutableMapOf(
            "pf" to "landenex-android",
            "lang" to appLanguage
        )
        privacyPolicy.movementMethod = ClickableMovementMethod.b()
        // The text is set only when this coroutine finishes; until then the view shows what the
        // layout holds.
        lifecycleScope.launch(Dispatchers.Main) {
            val string0 = resolveString(privacyPolicy, R.string.login_privacy_policy)
            val string1 = resolveString(privacyPolicy, R.string.login_terms_and_conditions)
            val string2 = resolveString(privacyPolicy, R.string.login_end_user_license_agreement)
            // The three link texts go into one format string, so the highlighted parts match the
            // sentence exactly.
            val allString =
                getString(
                    R.string.login_agree_to_privacy_license,
                    string0,
                    string1,
                    string2
                )
            // Each span gets its own index, so a tap on a link text picks the matching URL and
            // tracking event.
            val finalString = allString.applySpan(string0) { getHighLightSpan(string0, 0, options) }
                .applySpan(string1) { getHighLightSpan(string1, 1, options) }
                .applySpan(string2) { getHighLightSpan(string2, 2, options) }
            privacyPolicy.text = finalString
        }
    }

    override fun initObserver() {
        binding.ivNavBack.setOnClickAction {
            finish()
        }
        binding.ivNavClose.setOnClickAction {
            finish()
            navigateToClass(LoginActivity::class.java)
        }
        binding.tvSubmit.setOnClickAction {
            // A null loginType returns from the lambda, so the tap is ignored.
            when (loginType ?: return@setOnClickAction) {
                LoginType.NORMAL, LoginType.SCAN_QRCODE -> {
                    // 恢复历史登陆信息
                    MMKVStore.isRestoringLogin = true
                    // onStart shows the loading view before the request runs, and each emission
                    // dismisses it.
                    loginRepository.getDefaultConfig().onStart {
                        showLoading()
                    }.collectWhenStarted(this@WelcomeActivity) { either ->
                        dismissLoading()
                        if (either is Either.Right) {
                            //保存产品数据
                            try {
                                // The callback turns the merged rules into JSON. The save flow is
                                // collected in a separate AppScope and its values are thrown away;
                                // it runs only for the saving.
                                mergePlatformData(either.value) { rules, _, _ ->
                                    val json = listToJson(rules)
                                    val saveFlow = loginRepository.saveConfig(json)
                                    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                                        saveFlow.collect { }
                                    }
                                }
                            } catch (e: Exception) {
                                LogKit.e("defaultAutoSave fromJson error: ${e.message}")
                            }
                            // The event always carries NORMAL, even when the screen was opened
                            // with SCAN_QRCODE.
                            WearUtil.post(LoginSuccessEvent(LoginType.NORMAL, userLoginBean))
                            MMKVStore.needsPolicyCheck = false
                            this@WelcomeActivity.finish()
                            navigateToClass(LoginActivity::class.java)
                        }
                        // A Left with a null value shows no error; the loading view was already
                        // dismissed above.
                        if (either is Either.Left) {
                            either.value?.let { error ->
                                showNetError(error)
                            }
                        }
                    }
                }

                LoginType.SIGN_UP -> {
                    // Uses the login bean from the current session, not the one passed to start().
                    WearUtil.post(LoginSuccessEvent(LoginType.SIGN_UP_TO_TUTORIAL, WearData.getInstance().userSession.userLoginBean))
                    navigateToClass(LoginActivity::class.java)
                    this@WelcomeActivity.finish()
                }

                else -> {
                    /* 忽略 */
                }
            }
        }

        // No Thanks
        binding.tvNoThinks.setOnClickAction {
            when (loginType ?: return@setOnClickAction) {
                LoginType.NORMAL, LoginType.SCAN_QRCODE -> {
                    //仅登录保存产品数据
                    // 默认过滤规则填充数据
                    val oldData = PlatformManager.queryCommon()
                    val platformInfoList = mutableListOf<PlatformInfo>()
                    oldData.forEach { info ->
                        // Each row gets its own defaults, under its own site.
                        info.platformRules = info.platformRules ?: loadDefaultConfigRules()?.apply {
                            site = info.platformName
                        }
                        info.userEmail = currentUserEmail()
                        // Called for every row, whether or not rules were found.
                        putRule(info.platformName, info.platformRules)
                        platformInfoList.add(info)
                    }
                    // Saving runs before deleting the old rows, so the new rows are written first.
                    PlatformManager.savePlatform(platformInfoList)
                    PlatformManager.delPlatformCommon(oldData)
                    // Clears the restore flag, marking this login as one that restored nothing.
                    MMKVStore.isRestoringLogin = false
                    WearUtil.post(LoginSuccessEvent(LoginType.NORMAL_NO_RESTORING, userLoginBean))
                    this@WelcomeActivity.finish()
                    navigateToClass(LoginActivity::class.java)
                }

                LoginType.SIGN_UP -> {
                    // Unlike the other paths, skipping sign-up closes this screen without opening
                    // LoginActivity.
                    WearUtil.post(LoginSuccessEvent(LoginType.SIGN_UP_SKI_UP_TUTORIAL, currentUserLoginBean()))
                    this@WelcomeActivity.finish()
                }

                else -> {
                    /* 忽略 */
                }
            }
        }
    }

    /**
     * Index 0 picks privacy, 1 picks terms, and any other value picks the licence. For example,
     * index 2 tracks pageTrackEvents[2], LOGIN_EULA, and opens getEndUserUrl() with the options
     * added.
     */
    private fun getHighLightSpan(text: String, index: Int, options: MutableMap<String, String>): HighlightSpan =
        HighlightSpan("#FFFFFF", true) {
            when (index) {
                0 -> {
                    currentPageEvent = pageTrackEvents[0]
                    currentPageEvent?.let { event -> TrackerManager.trackPage(event, PageStatus.IN) }
                    // Appends the pf and lang entries from options to the base privacy URL before
                    // opening it.
                    val privacyUrl = appendMapParameter(options, getPrivacyUrl())
                    LogKit.d("$text:$privacyUrl")
                    openWebUrl(this@WelcomeActivity, privacyUrl)
                }

                1 -> {
                    currentPageEvent = pageTrackEvents[1]
                    currentPageEvent?.let { event -> TrackerManager.trackPage(event, PageStatus.IN) }
                    val termsUrl = appendMapParameter(options, getTermsUrl())
                    LogKit.d("$text:$termsUrl")
                    openWebUrl(this@WelcomeActivity, termsUrl)
                }

                else -> {
                    currentPageEvent = pageTrackEvents[2]
                    currentPageEvent?.let { event -> TrackerManager.trackPage(event, PageStatus.IN) }
                    val endUserUrl = appendMapParameter(options, getEndUserUrl())
                    LogKit.d("$text:$endUserUrl")
                    openWebUrl(this@WelcomeActivity, endUserUrl)
                }
            }
        }

    /**
     * These keyboard overrides only call the base class and add no behaviour.
     */
    override fun showKeyboard(view: View?) {
        super.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        super.hideKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        super.toggleSoftInput(view)
    }

    /**
     * Empty: clicks are handled by the setOnClickAction handlers in initObserver.
     */
    override fun onClick(view: View?) {
    }

    /**
     * Empty: the extras are read in initView instead.
     */
    override fun initData(bundle: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() and pairs with trackPageIn in initView to close the welcome
        // page's tracking.
        TrackerManager.trackPage(PageTrackEvent.LOGIN_WELCOME, PageStatus.OUT)
    }
}
