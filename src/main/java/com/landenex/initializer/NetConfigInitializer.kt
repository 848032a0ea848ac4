/*
 * Runs once at app startup through AndroidX App Startup and sets process-wide defaults in two
 * separate steps. First it configures the shared networking client with timeouts, a logging
 * interceptor, a header interceptor, a response converter and an error handler. Then it writes
 * default style values into static fields of the picker-view library. It declares no dependencies
 * on other initializers.
 */
package com.landenex.initializer

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

import androidx.startup.Initializer

import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setRequestInterceptor
import com.cylalia.buzzee.common.network.GsonConverter
import com.cylalia.buzzee.common.network.HeaderInterceptor
import com.cylalia.buzzee.common.network.NetworkingErrorHandler

import java.util.concurrent.TimeUnit

import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.widget.BasePickerView
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

/**
 * 网络参数 Initializer
 */
class NetConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The cast relies on App Startup passing the application context; any other Context would
        // throw ClassCastException here.
        NetConfig.initialize("", context as Application) {
            // 超时参数
            connectTimeout(30, TimeUnit.SECONDS)
            // Read and write use the same 30-second limit as connect, so every phase of a request
            // has the same bound.
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            setDebug(false)
            LogRecordInterceptor(false, 1048576L, 4194304L).also {
                // Added with addInterceptor, so in OkHttp terms it runs as an application
                // interceptor rather than a network one.
                addInterceptor(it)
            }
            setRequestInterceptor(HeaderInterceptor())
            setConverter(GsonConverter())
            setErrorHandler(NetworkingErrorHandler())
        }

        // 选择器默认样式
        BasePickerView.K = 5
        BasePickerView.L = 36
        PickerView.W = 14
        PickerView.i0 = 15
        PickerView.j0 = Color.parseColor("#FFFF2D89")
        PickerView.k0 = Color.parseColor("#666666")
        PickerView.l0 = null
        // Converts 50 dp to pixels with the system display density, truncating toward zero; at
        // density 3.0 this gives 150 px on every side.
        val padding = (50 * Resources.getSystem().displayMetrics.density).toInt()
        BasePicker.g = Rect(padding, padding, padding, padding)
        BasePicker.h = Color.parseColor("#FF272836")
        // 8 dp becomes 24 px at density 3.0.
        BasePicker.i = (8 * Resources.getSystem().displayMetrics.density).toInt()
        DefaultCenterDecoration.f = 0.2f
        DefaultCenterDecoration.e = Color.parseColor("#10FFFFFF")
        DefaultCenterDecoration.g = ColorDrawable(Color.parseColor("#FF272836"))
        // 10 dp becomes 30 px at density 3.0.
        val horizontalMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
        // Evaluates to 0 at any density, so the rectangle has only horizontal margins.
        val verticalMargin = -(0 * Resources.getSystem().displayMetrics.density).toInt()
        DefaultCenterDecoration.h = Rect(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }

}
