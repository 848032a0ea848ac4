/*
 * A singleton function object that accepts a nullable OfficialPolicyBean and ignores it.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.wear_data.user.bean.OfficialPolicyBean

internal object ProtocolPathNoOpHandler : (OfficialPolicyBean?) -> Unit {
    override fun invoke(bean: OfficialPolicyBean?) {
        // 不需要处理
    }
}
