/*
 * Supplies NetworkUtil.getInstance() as a zero-argument factory function value.
 */
package com.cylalia.buzzee.common.network

internal object NetworkUtilFactory : Function0<NetworkUtil>{
    override fun invoke(): NetworkUtil {
        return NetworkUtil.getInstance()
    }

}
