/*
 * Screen with two buttons: the first sends a form GET to the config endpoint on the test host and
 * logs the outcome, the second finishes the activity. The request runs from the callback's
 * resolved generic type, through the service's getForm Flowable and ObserveOnTransformer, into
 * NetAllSubscriber, which receives the same URL, the type and the callback.
 */
package com.component.dxhttp.test

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import com.component.dxhttp.NetException
import com.component.dxhttp.NetworkClient
import com.component.dxhttp.NetworkUtil
import com.component.dxhttp.ObserveOnTransformer
import com.component.dxhttp.R
import com.component.dxhttp.callback.ResponseCallback
import com.component.dxhttp.disposable.NetAllSubscriber
import com.component.dxutilcode.lib.utils.GenericsUtils
import com.component.dxutilcode.lib.utils.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Type

open class TestJavaActivity : ComponentActivity() {

    override public final fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test)

        var mBtnGetRequest =  findViewById<Button>(R.id.btnGetRequest)
        mBtnGetRequest.setText("executeGet form type")
        mBtnGetRequest.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Success logs only a fixed message, not the response body.
                val onAllCallback = object : ResponseCallback<String>(){
                    override fun onSuccess(response: String?) {
                        LogUtils.d("http onSuccess response")
                    }
                    override fun onError(e: NetException) {
                        LogUtils.d("http onError == ${e.message}")
                    }
                }

                // the callback's generic argument decides how the response is parsed
                fun <T> ResponseCallback<T>.getActualTypeArgument(): Type? {
                    return GenericsUtils.getGenericType(this.javaClass)
                }
                // If the type comes back null the click does nothing: no request is built or sent.
                val type = onAllCallback.getActualTypeArgument()
                if (type != null){
                    var networkClient:NetworkClient = NetworkUtil.networkClient
                    // The empty map sends no form fields; key and type travel in the URL's query
                    // string instead.
                    var hashMap = HashMap<String, String>()
                    // service is nullable, so without a service the safe calls skip both the
                    // request and the subscription.
                    var flowable = networkClient.service?.getForm("${TestHosts.serviceHost}/app/common/dict/config/get?key=special_web_site_logo&type=1",hashMap)
                    // The URL is repeated verbatim for NetAllSubscriber, so a change to the
                    // endpoint has to be made in both places.
                    flowable?.compose(ObserveOnTransformer(AndroidSchedulers.mainThread()))?.subscribeWith(NetAllSubscriber("${TestHosts.serviceHost}/app/common/dict/config/get?key=special_web_site_logo&type=1", type, onAllCallback))
                }
            }
        })
        var btnGoToJavaActivity = findViewById<Button>(R.id.btnGoToJavaActivity)
        btnGoToJavaActivity.setText("close activity")
        btnGoToJavaActivity.setOnClickListener( object  : View.OnClickListener {
            override fun onClick(v: View?) {
                this@TestJavaActivity.finish()
            }
        });
    }
}
