package com.component.dxfunctionkits.firebase.bean

import com.component.dxbilog.lib.listener.IBILogContentBean
import com.component.firebase.bean.DXABTestBean

import java.util.HashMap

/**
 * Log payload pairing the install id with the A/B test content keyed by parameter name.
 */
class DXABTestBIBean : IBILogContentBean {
    var firebaseInstallId: String? = null
    var abTestContent: HashMap<String, DXABTestBean>? = null
}
