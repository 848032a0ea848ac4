/*
 * Registers an ARouter route for the AB test provider interface; its init does no work and ignores
 * the context.
 */
package com.component.dxfunctionkits.firebase

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.component.firebase.listener.IDXABTestProvider

@Route(path = "/DXABTest/DXABTestProviderImpl")
class _DXABTestProviderImpl : IDXABTestProvider {

    override fun init(context: Context?) {
        // 无需初始化
    }
}
