/*
 * Hosts a DWebView page driven by WebMainViewModel. initView asks the view model for data and
 * configures the web view. initData subscribes to bus events and to the view model's state and
 * side effects, and turns each side effect into calls on the web view or its progress widgets. The
 * web view's page-start, page-finish and progress callbacks feed back into the view model, which
 * also holds lastProgress. The close button, back at the first page, and onDestroyView all end
 * WebMainActivity. Under the settings tag, onResume wipes cookies and cache when the logged-in
 * email no longer matches the stored one.
 */
package com.allania.landenex.ui.webmain

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import com.allania.landenex.databinding.FragmentWebMainBinding
import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.web.JsEchoApi
import com.allania.landenex.ui.web.WebkitCookieUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.finishActivity
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.initWebChromeClient
import com.cylalia.buzzee.common.ktx.initWebViewClient
import com.cylalia.buzzee.common.ktx.matchesStoredEmail
import com.cylalia.buzzee.common.ktx.setOnClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.utils.RxTimerUtil
import com.cylalia.buzzee.wear_data.WearData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import wendu.dsbridge.DWebView

class WebMainFragmentNew : BaseFragment<FragmentWebMainBinding>() {
    /**
     * Resolved lazily through Koin, so it is first created when initView or initData touches it.
     */
    val viewModel: WebMainViewModel by viewModel()

    override fun createBinding(): FragmentWebMainBinding {
        return FragmentWebMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel.fetchData()
        // initWeb can also run again later, on the TO_LOGIN state and the InitWeb side effect, so
        // it re-applies settings and clients to the same view.
        initWeb()
    }


    override fun onDestroyView() {
        LogKit.log("onDestroyView: $this")
        super.onDestroyView()
        // Timers are cancelled when the view goes, and the host activity is closed with it.
        RxTimerUtil.cancel()
        finishActivity(WebMainActivity::class.java)
    }

    override fun initListener() {
        binding.ivNavClose.setOnClick {
            finishActivity(WebMainActivity::class.java)
        }


        // 左侧返回点击
        binding.ivNavBack.setOnClick {
            // Back walks the page history first and closes the activity only when no earlier page
            // remains.
            if (binding.web.canGoBack()) {
                binding.web.goBack()
            } else {
                finishActivity(WebMainActivity::class.java)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        binding.webProgress.setColor(Color.parseColor("#C630A9"))

        // Both bus subscriptions use this fragment as their lifecycle owner.
        SharedFlowBus.observeEvent(GoWebEvent::class.java).observe(this) {
            LogKit.d("observeOn ${GoWebEvent::class.java.simpleName}: ${it.toJson()}")
            viewModel.onGoWebEvent(it)
        }
        SharedFlowBus.observeEvent(WebDataEvent::class.java).observe(this) {
            LogKit.d("observeOn ${WebDataEvent::class.java.simpleName}: ${it.toJson()}")
            // Only LOGOUT and GET_LOGIN_STATE results reach the view model; any other method name
            // is ignored.
            when (it.methodName) {
                WebCallbackEvent.LOGOUT -> {
                    viewModel.doLogoutResult(it.value)
                }

                WebCallbackEvent.GET_LOGIN_STATE -> {
                    viewModel.doLoginUsernameResult(it.value)
                }

                else -> {}
            }
        }
        viewModel.observe(
            this,
            state = { state: WebMainState ->
                LogKit.d("webMainViewModel.observe: $state")
                state.webEvent?.let {
                    // A null webEvent does nothing; TO_LOGIN rebuilds the web setup, and other
                    // events are ignored.
                    when (it) {
                        WebEvent.TO_LOGIN -> {
                            initWeb()
                        }

                        else -> {}
                    }
                }
            },
            sideEffect = { it: WebMainSideEffect ->
                when (it) {
                    is WebMainSideEffect.GetLoginStatus -> {
                        binding.web.getLoginState()
                    }

                    WebMainSideEffect.ClearData -> {
                        binding.web.stopLoading()
                    }

                    is WebMainSideEffect.ClearWebCache -> {

                        // When true, clearCache(true) also deletes the web view's cached disk
                        // files, not only the in-memory cache.
                        val clearCache =
                            it.includeDiskFiles
                        // 清除cookies
                        WebkitCookieUtil.clearWebsite(it.website)
                        // The site's cookies are cleared first, then form data, back history and
                        // find-in-page matches go every time, whatever includeDiskFiles is.
                        binding.web.run {
                            if (clearCache) {
                                clearCache(true)
                            }
                            clearFormData()
                            clearHistory()
                            clearMatches()
                        }
                    }

                    is WebMainSideEffect.JsInject -> {
                        // The bridge script is injected ahead of the main script.
                        binding.web.injectJs(it.dsBridge)
                        binding.web.injectJs(it.mainJs)

                    }

                    is WebMainSideEffect.LoadUrl -> {
                        binding.web.loadUrl(it.url)
                    }

                    WebMainSideEffect.Logout -> {
                        binding.web.logout()
                    }

                    is WebMainSideEffect.PageFinished -> {
                        // Forces the same finished look that the onPageFinished callback sets.
                        binding.webProgress.setWebProgress(100)
                        binding.webLoadingBar.hide()
                    }

                    is WebMainSideEffect.PageStarted -> {

                    }

                    is WebMainSideEffect.ProgressChanged -> {

                    }

                    is WebMainSideEffect.RemoveCookie -> {
                        WebkitCookieUtil.removeCookie(
                            binding.web, it.url
                        )
                    }

                    WebMainSideEffect.WebHide -> {
                        // Hiding the page also completes and hides both progress indicators.
                        binding.web.hideView()
                        binding.webProgress.setWebProgress(100)
                        binding.webLoadingBar.hide()
                    }

                    WebMainSideEffect.WebShow -> {
                        // Resets the bar to 0 without animation before showing the loading bar for
                        // a new load.
                        binding.webProgress.apply {
                            isActive = true
                            visibility = View.VISIBLE
                            progressValue = 0f
                            updateAnimation(false)
                        }
                        binding.webLoadingBar.show()

                    }

                    is WebMainSideEffect.UserAgent -> {
                        binding.web.setUserAgent(it.userAgent)
                    }

                    WebMainSideEffect.InitWeb -> {
                        initWeb()
                    }
                }
            }
        )
    }


    fun initWeb() {
        binding.web.apply {
            settings.apply {
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(true)
            }
            // Exposes JsEchoApi to page scripts under the "swift" namespace; each initWeb call
            // registers it again.
            addJavascriptObject(JsEchoApi(), "swift")
        }
        // Static switch that turns off remote debugging for every web view in the process.
        DWebView.setWebContentsDebuggingEnabled(false)
        binding.web.initWebViewClient(
            onPageStarted = { view, url, favicon ->
                viewModel.onPageStarted(url ?: "")
            },
            onPageFinished = { view, url ->
                binding.titleText.text = view?.title ?: ""
                binding.webProgress.setWebProgress(100)
                binding.webLoadingBar.hide()
                viewModel.onPageFinished(url ?: "")
            }
        )
        binding.web.initWebChromeClient { view, newProgress ->
            binding.webProgress.setProgress(newProgress)
            binding.webLoadingBar.setProgress(newProgress)
            val url = view?.url ?: ""
            // Logs only on the first arrival at 100: a step from 80 to 100 logs, but a repeated
            // 100 after 100 does not, because lastProgress keeps the previous value.
            if (newProgress == 100 && viewModel.lastProgress != newProgress) {
                LogKit.d("newProgress: ${newProgress}, 页面【$url】加载完成")
            }
            viewModel.lastProgress = newProgress
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the instance added with this tag checks for an account switch.
        if (tag == "SettingWebMainFragment") {
            val loginBean = WearData.getInstance().userSession.userLoginBean
            // With no login bean nothing is cleared; with a mismatched email the web state is
            // wiped.
            if (loginBean != null && !loginBean.userEmail.matchesStoredEmail()) {
                LogKit.d("最后一次登录邮箱是与当前用户不一致，清除页面缓存")
                // Session cookies are removed, and flush writes the cookie change to storage.
                CookieManager.getInstance().removeSessionCookies(null)
                CookieManager.getInstance().flush()
                binding.web.clearCache(true)
                // Saving the current email after the wipe stops later resumes by the same user
                // from clearing again.
                MMKVStore.saveUserEmail(loginBean.userEmail)
            }
        }
    }

    companion object
}
