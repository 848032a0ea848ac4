/*
 * Base activity for screens built on a view binding, with language-aware resources, a lazily
 * created loading dialog, soft-keyboard hiding and fixed transition animations. In onCreate it
 * installs the language inflater factory, then runs super, injects ARouter fields, inflates the
 * binding and sets it as content. Unless the activity is an MVPBaseActivity, onCreate then calls
 * initView, initData() and initData(savedInstanceState) in that order. Inflated views pass through
 * LanguageXmlReplace, and getResources always answers from a LanguageResources built once over the
 * framework resources. A ChangeLanguageEvent recreates the activity, and onDestroy dismisses the
 * loading dialog, cancels pending actions and unregisters from EventBus.
 */
package com.cylalia.buzzee.common.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxutilcode.lib.utils.KeyboardUtils
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.BundleAction
import com.cylalia.base.action.ClickAction
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.initStatusBar
import com.cylalia.buzzee.common.language.ChangeLanguageEvent
import com.cylalia.buzzee.common.language.LanguageLayoutInflaterFactory
import com.cylalia.buzzee.common.language.LanguageResources
import com.cylalia.buzzee.common.language.LanguageXmlReplace
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import org.greenrobot.eventbus.EventBus
import app.input.AppHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseIView, ActivityAction,
    ClickAction, HandlerAction,
    BundleAction, ToastAction, KeyboardAction {
    /**
     * Stays null until the first showLoading call and is cleared again in onDestroy.
     */
    private var loadingHelper: LoadingHelper? = null
    /**
     * Assigned in onCreate before initView runs, so subclasses may use it from initView onward.
     */
    lateinit var binding: VB
    abstract fun inflateBinding(inflater: LayoutInflater): VB
    abstract fun initView()

    final override fun hideLoading() {
        // Does nothing while the activity is finishing or destroyed; if the loading dialog was
        // never shown, the null-safe call also does nothing.
        if (isFinishing || isDestroyed) return
        loadingHelper?.dismiss()
    }

    final override fun showLoading() {
        if (isFinishing || isDestroyed) return
        // The helper is built on the first call and reused afterwards, so repeated calls share one
        // loading dialog.
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(supportFragmentManager)
        }
        loadingHelper?.show()
    }

    final override fun getBundle(): Bundle? {
        // After onNewIntent this reads the newest intent, because that method stores it with
        // setIntent.
        return intent.extras
    }

    final override fun postDelayed2(runnable: Runnable, delayMillis: Long): Boolean {
        // Posts with the activity as the token, at an absolute uptime: at uptime 5000 ms with a
        // delay of 300 the runnable is due at 5300.
        return HandlerAction.mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)
    }

    final override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by Store before it is attached, so everything built from
        // this context sees the wrapped configuration.
        super.attachBaseContext(Store.wrapContext(newBase))
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 隐藏软键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            // When KeyboardUtils.a returns true for the focused view and this press, the keyboard
            // is hidden from that view's window before the event is dispatched normally.
            if (KeyboardUtils.a(view, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than ACTION_DOWN go to the window's views first and reach the activity's
        // onTouchEvent only if no view consumed them.
        return if (window.superDispatchTouchEvent(ev) || onTouchEvent(ev)) true else false
    }

    final override fun finish() {
        super.finish()
        // 隐藏软键盘
        AppHelper.hideKeyboard(currentFocus)
    }

    final override fun getContext(): Context {
        return this
    }

    final override fun getResources(): Resources {
        // The first call creates the LanguageResources around super.getResources(); later calls
        // return the same instance.
        return _languageResources.value
    }

    final override fun showToast(errorMsg: String) {
        // Hides any loading dialog first, so an error message is not shown behind it.
        hideLoading()
        ToastUtils.showToastString(errorMsg)
    }

    /**
     * Receives taps on the content root (set in onCreate); empty here, so subclasses override it
     * to react.
     */
    override fun onClick(view: View) {
    }

    val _languageResources = lazy { LanguageResources(super.getResources()) }

    /** 启动时间（调试用） */
    private var startTimeMillis: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate: a LayoutInflater accepts only one factory and throws if
        // a second is set, and AppCompat installs its own during onCreate when none is present.
        layoutInflater.setFactory2(LanguageLayoutInflaterFactory(this))
        super.onCreate(savedInstanceState)
        WearUtil.setupActivity(this)
        // 初始化启动计时
        startTimeMillis = System.currentTimeMillis()
        // 初始化立即依赖注入，让所有Activity继承拥有
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        binding?.let {
            setContentView(it.root)
            initStatusBar(this)
            // Taps on the content area that no child consumes are routed to onClick.
            findViewById<ViewGroup>(android.R.id.content).setOnClickListener(this::onClick)
        }
        // Subclasses of MVPBaseActivity skip these three calls here.
        if (this !is MVPBaseActivity) {
            initView()
            initData()
            initData(savedInstanceState)
        }
    }

    open fun initData() {

    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    // 加上这个注解的方法不能是private和static类型的
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeLanguageEvent?) {
        // Rebuilds the activity so views and resources reload in the new language. This only
        // happens while the activity is registered with EventBus (WearUtil.setupActivity in onCreate).
        recreate()
    }

    /**
     * Reads the "from_page" extra and falls back to 0 both when there are no extras and when the
     * key is missing.
     */
    fun getFromPage(): Int = getBundle()?.getInt("from_page", defaultFromPage) ?: defaultFromPage

    fun getStringExtra(name: String) = getBundle()?.getString(name)

    @SuppressLint
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getBundle, getFromPage and getStringExtra read the new
        // extras.
        setIntent(intent)
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Logs only once: if onCreate stamped 1000 and focus arrives at 1350, it logs 350 ms and
        // resets the stamp to 0, so later focus changes skip this.
        if (hasFocus && startTimeMillis > 0) {
            val time = System.currentTimeMillis() - startTimeMillis
            Log.i(this@BaseActivity.javaClass.simpleName, " start cost time = $time" + "ms")
            startTimeMillis = 0
        }
    }

    final override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // The arguments are ignored; every call uses the right-to-left enter and exit animations.
        super.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }


    override fun onDestroy() {
        // Releases the loading dialog and then the actions tied to this activity, before
        // unregistering from EventBus.
        super.onDestroy()
        loadingHelper?.dismiss()
        loadingHelper = null
        // 移除消息对象
        AppHelper.cancelPendingActions(this)
        EventBus.getDefault().unregister(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // A null result from the framework passes through unchanged; otherwise the created view
        // and its XML attributes go to LanguageXmlReplace before the view is returned.
        return super.onCreateView(view, name, context, attrs)?.also {
            LanguageXmlReplace.handlerXmlText(this, it, attrs)
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)?.also {
            LanguageXmlReplace.handlerXmlText(this, it, attrs)
        }
    }


    companion object {
        /**
         * Value returned by getFromPage when the intent carries no "from_page" extra.
         */
        const val defaultFromPage = 0
    }
}
