/*
 * Holds the A/B test provider that ARouter injects when the object is first initialized.
 */
package com.component.firebase

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.component.firebase.listener.IDXABTestProvider
import kotlin.jvm.JvmField

object DXABTestApi {


    @JvmField
    @Autowired
    var abTestProvider: IDXABTestProvider? = null


    /**
     * Runs on first access to DXABTestApi, which fills abTestProvider through the generated
     * syringe.
     */
    init {
        ARouter.getInstance().inject(this)
    }
}
