/*
 * Runs one of three test actions when the view is clicked, chosen by the constructor's integer: a
 * ForbiddenUseApp connect call, a GET for search completion suggestions, or a JSON POST for
 * suggested website URLs. Both network branches build a typed callback, read the response type
 * from its generic parameter, send through the shared NetworkClient service, and print success or
 * error results.
 */
package app.demo.network

import android.view.View
import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxhttp.NetException as NetErrorBuilder
import com.component.dxhttp.NetworkClient
import com.component.dxhttp.NetworkUtil
import com.component.dxhttp.ObserveOnTransformer
import com.component.dxhttp.callback.ResponseCallback as ResponseCallBack
import com.component.dxhttp.disposable.NetAllSubscriber
import com.component.dxhttp.test.Test
import com.component.dxhttp.test.TestHosts
import com.component.dxutilcode.lib.utils.GenericsUtils
import com.component.dxutilcode.lib.utils.GsonUtils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Only 0 and 1 are matched explicitly; any other value, negatives included, takes the POST branch.
 */
class TestButtonListener(private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                ForbiddenUseApp.connect(AppCodeType.CONNECT) {
                    System.out.println("jjj : $it")
                }
            }
            1 -> {
                val url = "${TestHosts.apiHost}/surfease/anon/common/search/completion_suggest?prefix=a&type=4"
                val callback = object : ResponseCallBack<Boolean>() {

                    override fun onSuccess(resultBean: Boolean?) {
                        println(GsonUtils.toJson(resultBean))
                    }

                    override fun onError(msg: NetErrorBuilder) {
                        println(GsonUtils.toJson(msg))
                    }
                }
                // The response type is taken from the callback's generic parameter
                val type = GenericsUtils.getGenericType(callback.javaClass)
                // If the type cannot be resolved, no request is sent and neither callback method
                // runs.
                if (type != null) {
                    val client: NetworkClient = NetworkUtil.networkClient
                    // The header map stays empty, so no extra headers are passed.
                    val headerMap = HashMap<String, String>()
                    // The main-thread scheduler is given to ObserveOnTransformer, so results are
                    // observed on the Android UI thread.
                    val scheduler: Scheduler = AndroidSchedulers.mainThread()
                    // With the safe calls, a null service skips the request without any error.
                    client.service?.getJson(url, headerMap)
                        ?.compose(ObserveOnTransformer(scheduler))
                        ?.subscribeWith(NetAllSubscriber(url, type, callback))
                }
            }
            else -> {
                val url = "${TestHosts.apiHost}/surfease/common/suggest_website_url_list_v2"
                val value = Test()
                val callback = object : ResponseCallBack<List<String?>?>() {
                    override fun onSuccess(resultBean: List<String?>?) {
                        println(resultBean)
                    }

                    override fun onError(msg: NetErrorBuilder) {
                        val gsonString: String? = GsonUtils.toJson(msg)
                        println(gsonString)
                    }
                }
                val type = GenericsUtils.getGenericType(callback.javaClass)
                if (type != null) {
                    // The body is a fresh Test instance serialized with Gson and sent with a UTF-8
                    // JSON media type.
                    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonUtils.toJson(value))
                    val client: NetworkClient = NetworkUtil.networkClient
                    val headerMap = HashMap<String, String>()
                    val scheduler: Scheduler = AndroidSchedulers.mainThread()
                    client.service?.postJson(url, body, headerMap)
                        ?.compose(ObserveOnTransformer(scheduler))
                        ?.subscribeWith(NetAllSubscriber(url, type, callback))
                }
            }
        }
    }

}
