/*
 * Base activity that swaps in language-aware context and resources, hands view inflation to a
 * language factory and fixes the startup order in onCreate. Subclasses must supply initView and
 * initData, and may override initListener, setListener and initObserver, which are called after
 * binding, status bar setup, registration and ARouter injection. The time from onCreate to first
 * window focus is logged once. A ChangeLanguageEvent recreates the activity, and onDestroy
 * dismisses loading and unregisters.
 */
package com.cylalia.buzzee.common.ui.mvi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxdlog.DXDLog
import com.dylanc.viewbinding.base.ActivityBinding
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.BundleAction
import com.cylalia.base.action.ClickAction
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.setupStatusBar
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.language.ChangeLanguageEvent
import com.cylalia.buzzee.common.language.LanguageLayoutInflaterFactory
import com.cylalia.buzzee.common.language.LanguageResources
import com.cylalia.buzzee.common.language.LanguageXmlReplace
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.ui.base.IBaseView
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import app.input.AppHelper
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB : ViewBinding>(val bindingDelegate: BindingDelegate<VB> = BindingDelegate()) :
    AppCompatActivity(), ActivityBinding<VB> by bindingDelegate.delegate,
    IBaseView, ClickAction, HandlerAction, BundleAction, ToastAction, KeyboardAction,
    ActivityAction  {

    /**
     * Set in onCreate and reset to 0 after the first log, so onWindowFocusChanged reports the
     * start cost only once per creation.
     */
    private var startTime: Long = 0L

    /**
     * Built on the first getResources call, not at construction; the isInitialized check covers
     * calls that arrive before that.
     */
    private lateinit var languageResources: LanguageResources

    /**
     * Lazy, so the helper is built on the first show or dismiss; the dismissLoading call in
     * onDestroy builds it even if loading was never shown.
     */
    private val loadingHelper by lazy {
        LoadingHelper(supportFragmentManager)
    }
    /**
     * 显示加载
     */
    fun showLoading() {
        // Showing is skipped once the activity is finishing or destroyed; dismissLoading has no
        // such guard.
        if(isFinishing || isDestroyed) return
        loadingHelper.show()
    }

    /**
     * 取消加载
     */
    fun dismissLoading() {
        loadingHelper.dismiss()
    }

    /**
     * 附加语言信息
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Store.wrapContext(newBase));
    }

    /**
     * 获取上下文
     */
    final override fun getContext(): Context {
        return this;
    }

    /**
     * 资源类
     */
    final override fun getResources(): Resources {
        // 使用语言资源包装系统资源
        if(!::languageResources.isInitialized) {
            // Wrapped once and cached, so every later call returns this same LanguageResources
            // instance.
            languageResources = LanguageResources(super.getResources());
        }
        return languageResources;
    }

    /**
     * 在主线程 Handler 上延迟 delayMillis 后执行 runnable，以当前 Activity 作为 token
     */
    final override fun postDelayed2(r: Runnable?, delayMillis: Long): Boolean {
        // Uses this activity as the token, so pending runnables can be removed by token. Example:
        // uptime 10000 and delay 500 give a run time of 10500 on the uptime clock.
        return HandlerAction.mainHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 开始执行的时候取出来的 bundle
     */
    final override fun getBundle(): Bundle? {
        // Null when the intent has no extras; since onNewIntent calls setIntent, this reads the
        // latest intent.
        return  getIntent().getExtras();
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    open fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view);
    }

    /**
     * 点击事件回调
     */
    override fun onClick(view: View?) {
    }

    /**
     * 从 bundle 中取出 Serializable 数据
     */
    fun getSerializableExtra(name: String?): Serializable? {
        // Null when there are no extras or no value under that name.
        return getBundle()?.getSerializable(name);
    }

    /**
     * 启动加载流程
     */
    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        //处理布局
        layoutInflater.factory2 = LanguageLayoutInflaterFactory(this);
        // The factory is set before super.onCreate because a LayoutInflater accepts only one
        // factory and throws if one is already set.
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis();
        // 绑定视图
        b();
        //初始化状态栏
        this.setupStatusBar();
        // Paired with unregister in onDestroy.
        register();
        // ARouter 注入
        ARouter.getInstance().inject(this);
        // ARouter fills injected fields here, so they are ready for every hook below, which run in
        // the order initView, initListener, setListener, initData and initObserver.
        initView();
        initListener();
        setListener();
        initData(savedInstanceState);
        initObserver();
    }

    /**
     * 打印页面启动耗时
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus);
        // Logs only when focus is gained while a start time is still pending.
        if (!(hasFocus && startTime > 0L)) {
            return;
        }
        // Example: a start at 1000 and focus at 1350 log 350ms; startTime then becomes 0 so later
        // focus changes are ignored.
        val haoshi = System.currentTimeMillis() - startTime
        DXDLog.log(this::class.java.simpleName, " start cost time = " + haoshi + "ms")
        startTime = 0L;
    }

    /**
     * Only calls super, but being final it stops subclasses from overriding this two-argument
     * variant.
     */
    final override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    final override fun overrideActivityTransition(overrideType: Int, enterAnim: Int, exitAnim: Int) {
        // The passed enterAnim and exitAnim are ignored; the overrideType is kept and the
        // animations are always in_from_right and out_to_left.
        super.overrideActivityTransition(overrideType, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * @param intent 启动类
     */
    @SuppressLint
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent and getBundle would keep returning the extras of the first
        // launch intent.
        setIntent(intent);
    }

    abstract fun initView()

    /**
     * 设置视图的监听
     */
    /** The listener hook the screens override under this name; it runs after initListener. */
    open fun setListener() {
    }

    open fun initListener() {
    }

    /**
     * 设置视图数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 设置观察者
     */
    open fun initObserver() {

    }

    override fun onDestroy() {
        super.onDestroy();
        dismissLoading()
        unregister();
    }


    /**
     * Show soft keyboard for the given `view`
     */
    open fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view);
    }

    /**
     * Toggles soft keyboard for the given `view`
     */
    open fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view);
    }

    /**
     * 处理 i18n
     */
    final override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Text replacement runs only when super returns a view; a null result is passed through
        // unchanged.
        var view: View? = super.onCreateView(parent, name, context, attrs);
        // 处理语言问题
        view?.run {
            LanguageXmlReplace.handlerXmlText(this@BaseActivity, view, attrs);
        };
        return view;
    }

    final override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        var view: View? = super.onCreateView(name, context, attrs);
        view?.run {
            // 处理语言问题
            LanguageXmlReplace.handlerXmlText(this@BaseActivity, view, attrs);
        };
        return view;
    }

    /**
     * 监听语言切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(str: ChangeLanguageEvent) {
        // recreate builds a new activity instance, so attachBaseContext wraps the context again
        // and getResources creates a fresh wrapper for the new language; EventBus delivers this on
        // the main thread.
        recreate();
    }

}
