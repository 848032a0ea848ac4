/*
 * A do-nothing callback for a nullable CRMSettingBean; invoking it ignores the bean whether it is
 * null or not.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean

/**
 * getCRNSetting 的默认回调，不对结果做处理
 */
internal object CrnSettingHandler : (CRMSettingBean?) -> Unit {
    override fun invoke(bean: CRMSettingBean?) {
    }
}
