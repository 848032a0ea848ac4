/*
 * Hosts a QR code scanner built on the HMS Scan Kit RemoteView, which is added full screen to the
 * binding's frame layout with a centered bounding box and receives the activity's lifecycle calls.
 * Every decoded result must pass one gate, scanEnabled. The first accepted result closes it, and
 * it reopens through delayed runnables on a main-thread handler or through the try-again button of
 * a result dialog. In modes 1 and 2 the payload is parsed as JSON and a matching code is posted to
 * the server for a scan login; any other mode posts a success event and closes. A manual-entry
 * dialog offers the same closing path.
 */
package com.cylalia.buzzee.common.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ObjectUtils
import com.component.dxutilcode.lib.utils.StringUtils
import com.cylalia.base.utils.ToastUtils
import com.google.gson.JsonSyntaxException
import com.huawei.hms.hmsscankit.RemoteView
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.ActivityWebScanBinding
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult
import com.cylalia.buzzee.common.event.ScanSuccessEvent
import com.cylalia.buzzee.common.ktx.postEvent
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.listener.IScanListener
import com.cylalia.buzzee.common.listener.RequestScanListener
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.DensityUtils
import com.cylalia.buzzee.common.widget.dialog.DialogFactory
import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.ScanData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.cylalia.buzzee.wear_data.utils.AESUtil
import app.input.AppHelper
import org.greenrobot.eventbus.EventBus

/**
 * The ARouter path lets callers open this screen by path, and they pass the scan mode as the
 * "param_what" int extra.
 */
@Route(path = "/common/WebScanActivity")
class WebScanActivity : BaseActivity<ActivityWebScanBinding>(), RequestScanListener, IScanListener {
    /**
     * Set in initView. Values 1 and 2 select the login-code path and any other value selects the
     * share path, and the mode is echoed back in every ScanQrcodeEvent.
     */
    private var scanMode = 0
    private lateinit var loadingDialog: ProgressDialog
    var screenWidth = 0
    var screenHeight = 0
    lateinit var remoteView: RemoteView
    /**
     * The only work ever queued on this handler is re-enabling scanning, so clearing it cancels
     * every pending re-enable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the next non-empty result is let through. It is internal so that DialogListener
     * can reopen it.
     */
    internal var scanEnabled = true

    override fun initData(savedInstanceState: Bundle?) {
        val activity: Activity = this
        val density = activity.resources.displayMetrics.density
        screenWidth = activity.resources.displayMetrics.widthPixels
        screenHeight = activity.resources.displayMetrics.heightPixels

        // With a density of 3 the box is 720 px. On a 1080 x 2400 screen the rect becomes left
        // 180, right 900, top 840, bottom 1560, centered on the screen.
        val scanFrameSize = (240 * density).toInt() // 设置扫描框大小
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2

        //CN:初始化扫描视图 EN: initialize the scanning view
        //JA:スキャンビューを初期化します
        //FR:initialisation de la vue de numérisation
        //ES:inicializar la vista de escaneo
        remoteView =
            RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(0).build()

        //CN:订阅解码结果回调EN: subscribe to the decoding result callback
        //JA:デコード結果コールバックのサブスクライブ
        //FR:s’abonner au rappel du résultat du décodage
        //ES:suscribirse a la devolución de llamada del resultado de la decodificación
        remoteView.setOnResultCallback { result ->
            if (result == null){
                return@setOnResultCallback
            }
            if (result.isEmpty()) {
                return@setOnResultCallback
            }
            // Only the first decoded entry is used, even when several codes are found.
            val obj = result[0]
            // Check the result.
            if (obj != null && !TextUtils.isEmpty(
                    obj.originalValue
                )
            ) {
                // The gate is checked only after a non-empty value is seen, so empty decodes never
                // close it. The first accepted value closes it at once, and later frames are
                // dropped while that value is handled.
                if (!scanEnabled){
                    return@setOnResultCallback
                }
                scanEnabled = false
                LogUtils.a(this::class.java.simpleName, "原始：result received")
                // Drops any pending delayed re-enable, such as the one queued by onResume, so the
                // gate cannot reopen while this result is processed or its dialog is shown.
                handler.removeCallbacksAndMessages(null)
                //震动提示
                val vibrator =
                    activity.getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(200)
                var data: ScanData? = null
                // Malformed JSON is caught and leaves data null, which then falls through to the
                // make-sure-the-code-is-correct dialog.
                if (scanMode == 1 || scanMode == 2) {
                    try {
                        data = JSONUtils.gson.fromJson(
                            result[0].originalValue,
                            ScanData::class.java
                        )
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                    // Only a parsed payload whose type equals 17 goes to the server. Its data
                    // field is sent as qrData, together with the platform tag and the app version.
                    if (data != null && data.type == 17) {
                        showLoading()
                        val params = HashMap<String, Any?>()
                        params["qrData"] = data.data
                        params["pf"] = "landenex-android"
                        params["ver"] = WearUtil.version
                        NetworkUtil.getInstance().executePost("/api/sm/scanGtokenQrcode",params, object :
                            ResponseCallback<BaseResponse<UserLoginBean>>() {
                            override fun onError(throwable: NetException) {
                                dismissLoading()
                                // No dialog is shown once the activity is finishing or destroyed.
                                if (activity.isFinishing || activity.isDestroyed) {
                                    return
                                }
                                // Shows the message with the error code in brackets: a message
                                // "Expired" with code 401 reads "Expired[401]".
                                val sb = String.format("%s[%s]", throwable.message, throwable.code)
                                // Both buttons use DialogListener, so scanning stays blocked until
                                // the user presses try again.
                                DialogFactory.createDialogWithListeners(
                                    activity,
                                    sb,
                                    activity.getString(R.string.common_try_again),
                                    getString(R.string.common_cancel),
                                    DialogListener(this@WebScanActivity),
                                    DialogListener(this@WebScanActivity)
                                ).show()
                            }
                            override fun onSuccess(t: BaseResponse<UserLoginBean>?) {
                                val o = t as BaseResponse<*>
                                dismissLoading()
                                TrackerManager.trackEvent(TrackEvent.SETTINGS_SCAN_SUCCESS)
                                var event: ScanQrcodeEvent?
                                // 切换账号回调
                                var userLoginBean = o.data as UserLoginBean?
                                if (userLoginBean != null) {
                                    // When accountId passes the StringUtils check, it is replaced
                                    // by what decryptXYService returns for it and two other fields
                                    // of the bean.
                                    if (!StringUtils.a(userLoginBean.accountId)) {
                                        userLoginBean.accountId = AESUtil.decryptXYService(
                                            userLoginBean.accountId,
                                            userLoginBean.x,
                                            userLoginBean.y
                                        )
                                    }
                                    // The bean is marked as a scan login and stored in the user
                                    // session before the event is posted, so the session already
                                    // holds it when the event goes out.
                                    userLoginBean.loginType =
                                        LoginType.SCAN_QRCODE
                                    WearData.getInstance().userSession
                                        .setUserLoginBeanForScanLogin(userLoginBean)
                                }

                                // The event is posted even when the response carries no data; in
                                // that case it has a SUCCESS result and a null bean.
                                event = ScanQrcodeEvent(
                                    ScanResult.SUCCESS,
                                    "",
                                    userLoginBean,
                                    scanMode
                                )
                                postEvent(event)
                                // Finishing leads to onDestroy, which posts a second
                                // ScanQrcodeEvent with CLOSE_PAGE, so listeners receive SUCCESS
                                // and then CLOSE_PAGE.
                                finish()
                            }
                        })
                    } else {
                        // Reached both for a payload that is not valid JSON and for one of another
                        // type. The gate stays closed until try again is pressed.
                        DialogFactory.createDialogWithListeners(
                            activity,
                            getString(R.string.make_sure_qrcode_correct),
                            getString(R.string.common_try_again),
                            getString(R.string.common_cancel),
                            DialogListener(this@WebScanActivity),
                            DialogListener(this@WebScanActivity)
                        ).show()
                    }
                } else {
                    //分享扫码
                    if (!ObjectUtils.a(result[0].originalValue)) {
                        // In share mode, a value that passes the ObjectUtils check posts a
                        // ScanSuccessEvent, which does not carry the decoded text, and then closes
                        // the scanner.
                        val event = ScanSuccessEvent()
                        postEvent(event)
                        finish()
                    }
                }
            }
        }

        //CN:设置Activity生命周期EN:set the declaration cycle of Activity
        //JA:Activityのライフサイクルの設定
        //FR:définir le cycle de vie de l’activité
        //ES:establecer el ciclo de vida de la actividad
        remoteView.onCreate(savedInstanceState)

        //CN:设置布局EN:set layout
        //JA:レイアウトの設定
        //FR:définir la disposition
        //ES:establecer diseño
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        //CN:设置悬浮扫码控件的显示位置EN:set the display position of the floating scanning control
        //JA:フローティングスキャンコントロールの表示位置を設定します
        //FR:définir la position d’affichage des commandes de numérisation flottantes
        //ES:establecer la posición de visualización de los controles de escaneo flotantes
        binding.frameLayout.addView(remoteView, params)
    }

    /**
     * Hides the soft keyboard for the view's window when the input method service is available,
     * and drops the view's focus in either case.
     */
    fun HideKeyboard(v: View) {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        v.clearFocus()
    }
    override fun initView() {
        // bundle must be non-null here, or the !! throws.
        scanMode = bundle!!.getInt("param_what")
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_SCAN_QRCODE, PageStatus.IN)
        binding.ivScanBack.setOnClickListener {
            finish()
        }
        // 创建加载指示器对话框
        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage(StoreUtil.getString(com.cylalia.buzzee.base.R.string.common_loading))
        loadingDialog.isIndeterminate = true
        loadingDialog.setCancelable(true)
        binding.tvInputCode.setOnClickListener {
            // 创建AlertDialog对象
            val builder = AlertDialog.Builder(
                this@WebScanActivity,
                com.cylalia.buzzee.base.R.style.DialogInput
            )
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false) //触摸外部是否可消失
            // 显示对话框
            dialog.show()
            val inflate = View.inflate(
                application,
                com.cylalia.buzzee.base.R.layout.dialog_input_qrcode,
                null
            )
            val textView = inflate.findViewById<TextView>(com.cylalia.buzzee.base.R.id.tv_text)
            textView.text = StoreUtil.getString(com.cylalia.buzzee.base.R.string.enter_qr_code)
            val editText = inflate.findViewById<EditText>(com.cylalia.buzzee.base.R.id.et_text)
            val window = dialog.window
            window!!.setContentView(inflate)
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside this AlertDialog bring up
            // the soft keyboard, and the always-visible mode opens the keyboard when the dialog
            // appears.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            val attributes = dialog.window!!.attributes
            // Fixed width of 311 dp converted to pixels, for example about 933 px at density 3;
            // the height wraps the content.
            attributes.width = DensityUtils.dpToPx(this@WebScanActivity, 311f)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes

            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.requestFocus()

            inflate.findViewById<View>(com.cylalia.buzzee.base.R.id.tv_cancel)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    HideKeyboard(editText)
                    editText.clearFocus()
                    // Cancel clears any pending re-enable and reopens scanning 1000 ms later
                    // rather than at once.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(
                        enableScanRunnable,
                        1000.toLong()
                    )
                    dialog.dismiss()
                })
            inflate.findViewById<View>(com.cylalia.buzzee.base.R.id.tv_confirm)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    HideKeyboard(editText)
                    editText.clearFocus()
                    // Only text that passes the ObjectUtils check after trimming closes the
                    // scanner with a ScanSuccessEvent, and the typed value is not sent with it.
                    // Otherwise a toast is shown. The dialog is dismissed in both cases.
                    if (!ObjectUtils.a(editText.text.toString().trim())) {
                        val result = editText.text.toString()
                        EventBus.getDefault().post(ScanSuccessEvent())
                        this.finish()
                    } else {
                        ToastUtils.showToast(resources.getString(com.cylalia.buzzee.base.R.string.cannot_be_empty))
                    }

                    dialog.dismiss()
                })
            editText.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editText.clearFocus()
                    HideKeyboard(editText)
                }
                false
            })
        }
    }
    /**
     * Used by the manual-entry cancel path. onResume posts its own lambda instead, but clearing
     * the handler removes both kinds.
     */
    private val enableScanRunnable = Runnable { this.scanEnabled = true }
    /**
     * 隐藏软键盘
     *
     * @param view : 焦点显示到的view
     */
    override fun hideKeyboard(view: View?) {
        // The keyboard methods from the listener interfaces delegate to AppHelper. HideKeyboard
        // above is a separate helper used by the input dialog.
        AppHelper.hideKeyboard(view)
    }

    /**
     * 显示软键盘
     *
     * @param view : 当前要获取焦点的view
     */
    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    /**
     * 切换键盘状态
     *
     * @param view : 当前要获取焦点的view
     */
    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }
    override fun onDestroy() {
        // The scan view is destroyed first, then pending re-enables are cleared so no runnable
        // fires after this point. A CLOSE_PAGE event is posted on every destroy, including after a
        // successful scan.
        remoteView.onDestroy()
        handler.removeCallbacksAndMessages(null)
        val event = ScanQrcodeEvent(ScanResult.CLOSE_PAGE, "", null, scanMode)
        postEvent(event)
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_SCAN_QRCODE, PageStatus.OUT)
        super.onDestroy()
    }



    /**
     * Left empty because the back and input buttons get their own listeners in initView.
     */
    override fun onClick(view: View?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, but the superclass still supplies the return
        // value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // Each resume reopens the gate 500 ms later. A result accepted before then clears this
        // pending runnable.
        handler.postDelayed(Runnable { scanEnabled = true }, 500)
    }

    override fun onStart() {
        super.onStart()
        // RemoteView is started after super.onStart and stopped before super.onStop. Since it is
        // lateinit, initData must have run before these calls.
        remoteView.onStart()
    }

    override fun onStop() {
        remoteView.onStop()
        super.onStop()
    }

    companion object {
        const val sceneCode = 0
    }
}

/** The scan dialogs' buttons: try again lets the next scan through, cancel closes the scanner. */
class DialogListener(private val activity: WebScanActivity) : NewCommonDialog.ConfirmListener, NewCommonDialog.CancelListener {
    override fun onConfirm() {
        // Reopens the gate at once and leaves any pending handler runnables in place.
        activity.scanEnabled = true
    }

    override fun onCancel() {
        activity.finish()
    }
}
