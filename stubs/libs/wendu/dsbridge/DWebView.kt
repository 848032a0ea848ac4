// Stands in for DSBridge's DWebView (wendu.dsbridge): a WebView with a two-way bridge.
// JavaScript calls native methods of the objects added with addJavascriptObject through
// window._dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":"callbackName"}'); a method
// annotated @JavascriptInterface taking (Object) answers at once, one taking (Object,
// CompletionHandler) answers later through window[callbackName](...). Native code calls page
// functions with callHandler; the page hands results back through the "_dsb.returnValue" method.
package wendu.dsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

open class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private val objects = ConcurrentHashMap<String, Any>()
    protected val returnHandlers = ConcurrentHashMap<Int, OnReturnValue>()
    protected val nextCallId = AtomicInteger()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        // Only returnValue is answered under the _dsb namespace here, while DSBridge's own inner
        // API also answers page calls such as hasNativeMethod and dsinit, so those calls get code
        // -1 from this stub.
        objects["_dsb"] = InnerApi()
    }

    /** Makes the @JavascriptInterface methods of [obj] callable from the page as "namespace.method". */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        if (obj == null) return
        objects[namespace.orEmpty()] = obj
    }

    /** Calls the page function [method] with [args]; what it returns goes to [handler]. */
    @JvmOverloads
    fun callHandler(method: String, args: Array<Any?>? = null, handler: OnReturnValue? = null) {
        val id = nextCallId.incrementAndGet()
        if (handler != null) returnHandlers[id] = handler
        val call = JSONObject()
            .put("method", method)
            .put("callbackId", id)
            .put("data", JSONArray((args ?: emptyArray()).map { JSONObject.wrap(it) }).toString())
        // Sent to the page at once, while DSBridge's DWebView keeps such calls in a queue until
        // the page's script reports through dsinit that it is ready.
        evaluateOnMain("window._handleMessageFromNative($call)")
    }

    private fun evaluateOnMain(script: String) {
        val run = Runnable { evaluateJavascript(script, null) }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }

    /** Runs a native method the page asked for; returns the JSON answer of a synchronous call. */
    private fun callNative(methodName: String, argStr: String?): String {
        val answer = JSONObject().put("code", -1).put("data", "")
        val dot = methodName.lastIndexOf('.')
        val namespace = if (dot >= 0) methodName.substring(0, dot) else ""
        val name = methodName.substring(dot + 1)
        val target = objects[namespace] ?: return answer.toString()
        val args = try {
            if (argStr.isNullOrEmpty()) JSONObject() else JSONObject(argStr)
        } catch (e: Exception) {
            return answer.toString()
        }
        val arg = if (args.has("data")) args.get("data") else null
        val callback = args.optString("_dscbstub", "")
        val async = findMethod(target, name, true)
        if (async != null) {
            async.invoke(target, arg, PageCompletion(callback))
            return answer.put("code", 0).toString()
        }
        val sync = findMethod(target, name, false) ?: return answer.toString()
        val ret = sync.invoke(target, arg)
        return answer.put("code", 0).put("data", JSONObject.wrap(ret) ?: JSONObject.NULL).toString()
    }

    private fun findMethod(target: Any, name: String, async: Boolean): Method? =
        target.javaClass.methods.firstOrNull { m ->
            m.name == name && m.isAnnotationPresent(JavascriptInterface::class.java) &&
                if (async) m.parameterTypes.size == 2 && m.parameterTypes[1] == CompletionHandler::class.java
                else m.parameterTypes.size == 1
        }

    /** Answers one asynchronous page call through its callback function. */
    private inner class PageCompletion(private val callback: String) : CompletionHandler<Any?> {
        override fun complete(retValue: Any?) = send(retValue, true)
        override fun complete() = send(null, true)
        override fun setProgressData(value: Any?) = send(value, false)

        private fun send(value: Any?, done: Boolean) {
            if (callback.isEmpty()) return
            val ret = JSONObject().put("code", 0).put("data", JSONObject.wrap(value) ?: JSONObject.NULL)
            val del = if (done) "delete window.$callback;" else ""
            evaluateOnMain("try{$callback($ret);$del}catch(e){}")
        }
    }

    /** The object the page reaches as window._dsbridge. */
    private inner class Bridge {
        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String = try {
            callNative(methodName, argStr)
        } catch (e: Exception) {
            JSONObject().put("code", -1).put("data", e.toString()).toString()
        }
    }

    /** Bridge methods of its own: the page hands back what a callHandler call returned. */
    private inner class InnerApi {
        @JavascriptInterface
        fun returnValue(arg: Any?): Any? {
            val obj = arg as? JSONObject ?: return null
            val id = obj.optInt("id", -1)
            val handler = returnHandlers[id] ?: return null
            val data = if (obj.has("data")) obj.get("data") else null
            if (obj.optBoolean("complete", true)) returnHandlers.remove(id)
            mainHandler.post { handler.onValue(if (data == JSONObject.NULL) null else data) }
            return null
        }
    }

    companion object {
        private const val BRIDGE_NAME = "_dsbridge"

        /** Same as WebView's; reached as DWebView.setWebContentsDebuggingEnabled from Kotlin. */
        fun setWebContentsDebuggingEnabled(enabled: Boolean) {
            WebView.setWebContentsDebuggingEnabled(enabled)
        }
    }
}
