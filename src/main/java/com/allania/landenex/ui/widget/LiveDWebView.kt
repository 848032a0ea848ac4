/*
 * Wraps a bridged web view that clips its drawing to rounded corners, shares vertical drags with
 * its parent, and sends named commands to the loaded page. Each command goes through sendToWeb,
 * which gives the call a new id and stores the reply block under that id in handlerMap. It then
 * either queues the call in callInfoList or dispatches it to the page at once. Most reply blocks
 * pass the page's answer to setWebDataPublish, which posts it to the optional Handler and to
 * WebViewHelper, tagged with its WebCallbackEvent. The request* methods skip publishing and hand
 * the answer back through a CompletableDeferred instead.
 */
package com.allania.landenex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent

import com.allania.landenex.R
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebCallbackEvent.*
import com.allania.landenex.ui.web.IAppToWeb
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.wear_data.web.BroadcastMode
import com.cylalia.buzzee.wear_data.web.GoalData
import com.cylalia.buzzee.wear_data.web.LoginStatus

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONArray

class LiveDWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DWebViewEx(context, attrs), IAppToWeb {

    private var handler: Handler? = null
    private var touchStartScrollY = 0
    private val clipPath = Path()
    private val clipRect = RectF()
    /**
     * Eight values, one x/y pair per corner, clockwise from top-left, the layout Path.addRoundRect
     * expects.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var enableCornerRadius = true

    /**
     * Skipped in the layout editor. The enable flag is read before setCornerRadii runs, so a
     * layout that disables corners leaves all radii at zero.
     */
    init {
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.LiveDWebView).apply {
                var topLeftRadius = getDimension(R.styleable.LiveDWebView_leftTopRadius, 0f)
                var topRightRadius = getDimension(R.styleable.LiveDWebView_rightTopRadius, 0f)
                var bottomLeftRadius = getDimension(R.styleable.LiveDWebView_leftBottomRadius, 0f)
                var bottomRightRadius =
                    getDimension(R.styleable.LiveDWebView_rightBottomRadius, 0f)
                val radius = getDimension(R.styleable.LiveDWebView_cornerRadius, 0f)
                enableCornerRadius =
                    getBoolean(R.styleable.LiveDWebView_enableCornerRadius, true)
                recycle()

                // A positive cornerRadius overrides all four per-corner attributes. For example,
                // cornerRadius 8 with leftTopRadius 20 gives 8 on every corner.
                if (radius > 0) {
                    topLeftRadius = radius
                    topRightRadius = radius
                    bottomLeftRadius = radius
                    bottomRightRadius = radius
                }
                setCornerRadii(
                    topLeftRadius, topRightRadius,
                    bottomRightRadius, bottomLeftRadius
                )
            }
        }
    }


    /**
     * The clip is rebuilt on every draw because the canvas is in scrolled coordinates. The rect's
     * top and bottom follow scrollY, so the corners stay on the visible area. For example, scrollY
     * 300 and height 800 give top 300 and bottom 1100. The clip must be set before super.onDraw so
     * the page content is drawn inside it.
     */
    override fun onDraw(canvas: Canvas) {
        if (enableCornerRadius) {
            clipPath.reset()
            clipRect[0f, scrollY.toFloat(), (width + scrollX).toFloat()] =
                (height +scrollY).toFloat()
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A drag starts owned by this view. On a move where scrollY has not grown past its value
        // at touch-down, the parent may intercept again. For example, start 0 and still 0 releases
        // to the parent, while start 0 and now 120 keeps the gesture here. The result of super is
        // always returned.
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartScrollY = scrollY
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStartScrollY >= scrollY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Negative radii are clamped to 0, so every corner becomes square.
     */
    fun setRoundRadius(roundRadius: Float) {
        val radius1 = if (roundRadius > 0) roundRadius else 0f
        setCornerRadii(radius1, radius1, radius1, radius1)
    }

    /**
     * Does nothing while corners are disabled, so the values are lost rather than kept. Enable
     * corners before setting radii. Each non-positive radius becomes 0, and invalidate redraws
     * with the new clip.
     */
    fun setCornerRadii(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ) {
        if (!enableCornerRadius) {
            return
        }
        cornerRadii[0] = if (topLeftRadius > 0) topLeftRadius else 0f
        cornerRadii[1] = if (topLeftRadius > 0) topLeftRadius else 0f
        cornerRadii[2] = if (topRightRadius > 0) topRightRadius else 0f
        cornerRadii[3] = if (topRightRadius > 0) topRightRadius else 0f
        cornerRadii[4] = if (bottomRightRadius > 0) bottomRightRadius else 0f
        cornerRadii[5] = if (bottomRightRadius > 0) bottomRightRadius else 0f
        cornerRadii[6] = if (bottomLeftRadius > 0) bottomLeftRadius else 0f
        cornerRadii[7] = if (bottomLeftRadius > 0) bottomLeftRadius else 0f
        invalidate()
    }

    /**
     * Only changes the flag. It neither redraws nor restores radii dropped while disabled.
     */
    fun setEnableCornerRadius(enableCornerRadius: Boolean) {
        this.enableCornerRadius = enableCornerRadius
    }

    /**
     * Replies are posted to this handler. While it is null, they reach only WebViewHelper.
     */
    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    fun switchToDesktopSite() {
        sendToWebNoArgs(this, SWITCH_TO_DESKTOP_SITE) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getAudienceNum() {
        sendToWebNoArgs(this, GET_AUDIENCE_NUM) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    /**
     * The reply passes through getReplaceData, so a failure is published without its "fail:"
     * marker. Most other getters publish the raw reply.
     */
    override fun getBroadcastState() {
        sendToWebNoArgs(this, GET_BROADCAST_STATE) { webEvent, retValue ->
            setWebDataPublish(getReplaceData(retValue), webEvent)
        }
    }

    override fun getBroadcastTitle() {
        sendToWebNoArgs(this, GET_BROADCAST_TITLE) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getFensNum() {
        sendToWebNoArgs(this, GET_FANS_NUM) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getGoalData() {
        sendToWebNoArgs(this, GET_GOAL_DATA) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getLoginState() {
        sendToWebNoArgs(this, GET_LOGIN_STATE) { webEvent, retValue ->
            setWebDataPublish(getReplaceData(retValue), webEvent)
        }
    }

    override fun getModelState() {
        sendToWebNoArgs(this, GET_MODEL_STATE) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getRtmpToken() {
        sendToWebNoArgs(this, GET_RTMP_TOKEN) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun getUserId() {
        sendToWebNoArgs(this, GET_USER_ID) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun changeBroadcastTitle(title: String) {
        sendToWeb(this, CHANGE_BROADCAST_TITLE, title) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun changeGoalData(goals: List<GoalData>, isUpdate: Boolean) {
        // The page gets two params: the goals as one JSON string, then the isUpdate flag.
        sendToWeb(this, CHANGE_GOAL_DATA, goals.listToJson(), isUpdate) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun goToLiveRoom(username: String) {
        // Once the page replies, a separate SET_BROADCAST_MODE call with its own id is sent before
        // the GOTO_LIVE_ROOM reply is published.
        sendToWeb(this, GOTO_LIVE_ROOM, username) { webEvent, retValue ->
            setBroadcastMode(BroadcastMode.NOT_AUTOMATIC)
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleAcceptPrivate(username: String) {
        // Sends an extra true param, which handleRefusePrivate does not send.
        sendToWeb(this, HANDLE_ACCEPT_PRIVATE, username, true) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleBackBroadcast() {
        sendToWebNoArgs(this, HANDLE_BACK_BROADCAST) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    override fun setBroadcastMode(broadcastMode: BroadcastMode) {
        sendToWeb(this, SET_BROADCAST_MODE, broadcastMode.state) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleRefusePrivate(username: String) {
        sendToWeb(this, HANDLE_REFUSE_PRIVATE, username) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleSendCommonMsg(msg: String) {
        sendToWeb(this, HANDLE_SEND_COMMON_MSG, msg) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleSendPrivateMsg(userId: String, msg: String) {
        sendToWeb(this, HANDLE_SEND_PRIVATE_MSG, userId, msg) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    /**
     * A failure reply is published with its marker removed, so "fail:timeout" becomes "timeout".
     * Any other reply text is discarded and replaced by a LoginStatus JSON with an empty username,
     * name "success" and the event's method name.
     */
    fun logout() {
        sendToWebNoArgs(this, LOGOUT) { webEvent, retValue ->
            val data = if (retValue.startsWith("fail:")) {
                retValue.replace("fail:", "")
            } else {
                "success".let {
                    LoginStatus().apply {
                        username = ""
                        name = it
                        message = "Logout succeeded"
                        funName = webEvent.methodName
                    }.toJson()
                }
            }
            setWebDataPublish(data, webEvent)
        }
    }

    fun handlePushPlatformRule(settings: String) {
        // An empty string sends nothing, so no reply is published.
        if (settings.isEmpty()) return
        sendToWeb(this, HANDLE_PUSH_PLATFORM_RULE, settings) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handlePushShowId(showId: String) {
        // Same empty-input rule as handlePushPlatformRule.
        if (showId.isEmpty()) return
        sendToWeb(this, HANDLE_PUSH_SHOWID, showId) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleClosePlatformRule() {
        sendToWebNoArgs(this, HANDLE_CLOSE_PLATFORM_RULE) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleGetTipCountsList() {
        sendToWebNoArgs(this, HANDLE_GET_TIP_COUNTS_LIST) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleGetTipList() {
        sendToWebNoArgs(this, HANDLE_GET_TIP_LIST) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleCloseVideo() {
        sendToWebNoArgs(this, HANDLE_CLOSE_VIDEO) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    fun handleEndPrivate() {
        sendToWebNoArgs(this, HANDLE_END_PRIVATE) { webEvent, retValue ->
            setWebDataPublish(retValue, webEvent)
        }
    }

    /**
     * Nothing is published through the handler or WebViewHelper. The deferred completes only when
     * the reply block runs, with the "fail:" marker removed.
     */
    fun requestBroadcastState(): CompletableDeferred<String> {
        val result = CompletableDeferred<String>()
        sendToWebNoArgs(this, GET_BROADCAST_STATE) { _, retValue ->
            val data = getReplaceData(retValue)
            result.complete(data)
        }
        return result
    }

    /**
     * Same pattern as requestBroadcastState, for the login state.
     */
    fun requestLoginState(): CompletableDeferred<String> {
        val result = CompletableDeferred<String>()
        sendToWebNoArgs(this, GET_LOGIN_STATE) { _, retValue ->
            val data = getReplaceData(retValue)
            result.complete(data)
        }
        return result
    }

    /**
     * Same pattern, for the RTMP token.
     */
    fun requestRtmpToken(): CompletableDeferred<String> {
        val result = CompletableDeferred<String>()
        sendToWebNoArgs(this, GET_RTMP_TOKEN) { _, retValue ->
            val data = getReplaceData(retValue)
            result.complete(data)
        }
        return result
    }

    /**
     * Only an exception whose message names the missing WebView provider is swallowed, after a
     * report with the device id key and "model;release". Any other exception, including one with a
     * null message, is rethrown.
     */
    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            val message = e.message ?: ""
            if (!message.contains("Failed to load WebView provider: No WebView installed")) {
                throw e
            }
            ReportManager.logEvent2(
                "no_webview_installed",
                "deviceId" to BaseLogManager.userIdKey,
                "deviceModel" to "${Build.MODEL};${Build.VERSION.RELEASE}"
            )
        }
    }

    fun setUserAgent(agent: String?) {
        settings.userAgentString = agent
    }

    /**
     * The reply travels in obj, and the event goes in the bundle under "event_type". WebViewHelper
     * receives the reply as a String, and a non-String value is sent as "".
     */
    private fun setWebDataPublish(any: Any, event: WebCallbackEvent) {
        val message = Message().apply {
            obj = any
            this.data = Bundle().apply {
                putSerializable("event_type", event)
            }
        }
        handler?.sendMessage(message)

        val stringData = any as? String ?: ""
        WebViewHelper.postWebDataEvent(stringData, event)
    }

    companion object {
        /**
         * Logs the call, wraps it as an "exec" call whose data is a JSON array of the method name
         * followed by the params, and registers block for the reply.
         */
        private fun sendToWeb(
            webView: LiveDWebView,
            method: WebCallbackEvent,
            vararg params: Any,
            block: (WebCallbackEvent, String) -> Unit
        ) {
            val stringBuilder = StringBuilder()
            // A call without params logs no params part.
            if (params.isEmpty()){
                stringBuilder.append("")
            } else {
                stringBuilder.append("params：").append(params.toJson())
            }
            LogKit.d("web method request【${method.methodName}】$stringBuilder")
            val args = arrayOf<Any>(method.methodName, params)
            val callback = WebMethodCallback(method, block)
            // Locking the view makes the id increment, map insert and queue-or-dispatch atomic.
            // Concurrent callers get distinct ids and keep their order. For example, callId 41
            // becomes 42, and block is stored under 42, the same id sent as callbackId.
            synchronized(webView) {
                val callId = webView.callId + 1
                webView.callId = callId
                val info = DWebViewEx.CallInfo()
                info.data = JSONArray(args.asList()).toString()
                info.callbackId = callId
                info.method = "exec"
                webView.handlerMap.put(callId, callback)
                // Calls are collected while the list exists, otherwise sent to the page right away
                val callInfoList = webView.callInfoList
                if (callInfoList != null) {
                    callInfoList.add(info)
                } else {
                    webView.dispatchJavascriptCall(
                        String.format("window._handleMessageFromNative(%s)", info.toString())
                    )
                }
            }
        }

        private fun sendToWebNoArgs(
            webView: LiveDWebView,
            method: WebCallbackEvent,
            block: (WebCallbackEvent, String) -> Unit
        ) {
            val params = emptyArray<Any>()
            // The empty array is spread so sendToWeb receives zero params. block must be named
            // because it follows the vararg.
            sendToWeb(webView, method, *params, block = block)
        }

        // Drops the "fail:" marker from a reply of the page
        private fun getReplaceData(retValue: String): String {
            // replace removes every occurrence, not only the prefix, so "fail:a fail:b" becomes "a
            // b".
            return if (retValue.startsWith("fail:")) retValue.replace("fail:", "") else retValue
        }
    }

}
