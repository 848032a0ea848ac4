/*
 * Defines a closed set of states and events for the nav-more dialog, so a `when` over a
 * NavStateType can cover every case without an else branch. Cases with no payload are singleton
 * objects, and the rest are data classes carrying toy, platform, login or web results. Because
 * they are data classes, equality compares every constructor property.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.compose.runtime.internal.StabilityInferred
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

// 定义状态和事件
@Keep
@StabilityInferred(parameters = 1)
sealed class NavStateType {
    /**
     * Init is a single shared instance, so equality checks on it compare identity.
     */
    @Keep
    @StabilityInferred(parameters = 1)
    object Init : NavStateType()

    @Keep
    @StabilityInferred(parameters = 1)
    object HasAuthorizedBluetooth : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class OfficialVersion(val appUpgrade: AppUpgrade?) : NavStateType()

    /**
     * Since date takes part in equals, two updates with the same toy and status but different
     * dates are not equal.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class UpdateToy(
        val toyStatus: ToyStatus,
        val toy: ToyProfile?,
        val date: Long
    ) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class UpdateToyStatus(val toys: List<ToyProfile>) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class SelectConnect(val toys: List<ToyProfile>) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 1)
    data class BleEvent(
        val isShowLoading: Boolean,
        val state: Int,
        val isTurnOn: Boolean
    ) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class UpdatePlatforms(val newList: List<PlatformInfo>) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class LoginSuccess(
        val loginType: LoginType?,
        val loginInfo: UserLoginBean?,
        val userInfoBean: UserInfoBean?
    ) : NavStateType()

    /**
     * isShowLoading defaults to false, so callers may pass only data, which is untyped and must be
     * cast by whoever reads it.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class WebLogoutSuccess(
        val isShowLoading: Boolean = false,
        val data: Any?,
    ) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 0)
    data class WebDeleteSuccess(
        val isShowLoading: Boolean = false,
        val data: Any?,
    ) : NavStateType()

    @Keep
    @StabilityInferred(parameters = 1)
    data class AddPlatformSuccess(
        val url: String,
    ) : NavStateType()
}
