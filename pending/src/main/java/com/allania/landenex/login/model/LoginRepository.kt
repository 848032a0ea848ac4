package com.allania.landenex.login.model

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.NetRequests
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.utils.RSAUtils
import com.cylalia.buzzee.common.utils.TokenUtils
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.ClinkSocketBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class LoginRepository {
    companion object {
        fun saveLogin(userDataBean: UserLoginBean?, userName: String?) {
            // Does nothing when the bean is null; otherwise the bean is filled in and then
            // published as the session's login bean.
            userDataBean?.let { bean->
                val email=bean.userEmail
                bean.loginType = LoginType.NORMAL
                bean.userEmail = email
                bean.userName = userName
                // Null camio path or url become empty strings, so the socket bean is always built.
                bean.clinkSocketBean =
                    ClinkSocketBean(bean.camioPath ?: "", bean.camioUrl ?: "")
                MMKVStore.setCurrentEmail(email)
                MMKVStore.userName = userName
                // A verified account clears both pending-verification keys and flags the login tip
                // dialog; an unverified one keeps its x value for later.
                if (bean.isVerify) {
                    KvUtils.putValueQuiet(
                        "",
                        "email_no_verify_status_gtoken"
                    )
                    KvUtils.putValueQuiet("", "email_no_verify_status_x")
                    KvUtils.putValue(true, "login_tip_dialog_show")
                } else {
                    // The gtoken is blanked before it is stored, so the saved gtoken is always
                    // empty for an unverified login.
                    bean.gtoken = ""
                    KvUtils.putValueQuiet(
                        bean.gtoken,
                        "email_no_verify_status_gtoken"
                    )
                    KvUtils.putValueQuiet(bean.x, "email_no_verify_status_x")
                }

                // Set last, so the session sees the bean only after every field above has been
                // filled in.
                WearData.getInstance().userSession.userLoginBean = bean
            }
        }

        /**
         * Emits the default rule list, or a NetException on failure.
         */
        fun getDefaultAutoSave(): Flow<Either<NetException, List<RuleData>>> {
            return channelFlow {
                val netRequestBuilder = NetRequests.create(
                    RequestMethod.GET,
                    "/api/sm/config/getDefault"
                )
                val flow = netRequestBuilder.netScopeFlowNel()
                // forward the request results into this channel
                AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                    flow.collect { send(it) }
                }
                // Keeps the channelFlow open until the collector cancels; the forwarding job does
                // not close it.
                awaitClose()
            }
        }

        fun login(email: String?, password: String?): Flow<BaseApiResponse<String>> {
            // Despite its name, rsaEmail holds the RSA-encrypted password; the email is sent as
            // given.
            val rsaEmail = RSAUtils.encrypt(password)
            val netRequestBuilder = NetRequests.create(
                RequestMethod.POST,
                "/api/sm/genGtoken"
            )
            netRequestBuilder.requestParams(
                "email" to email,
                "password" to rsaEmail,
                "signature" to TokenUtils.sign(email, rsaEmail),
                "pf" to "landenex-android",
                "ver" to WearUtil.versionName
            )
            return netRequestBuilder.netScopeFlowNel()
        }

        fun saveConfig(data: String): Flow<BaseApiResponse<ConfigSaveRespData>> {
            val netRequestBuilder = NetRequests.create(
                RequestMethod.POST,
                "/api/sm/config/save"
            )
            netRequestBuilder.requestParams("data" to data)
            // Unlike login, this goes through stringBuild rather than netScopeFlowNel.
            return netRequestBuilder.stringBuild()
        }
    }
    /**
     * Instance method, unlike the companion calls; forwards the saved rule list the same way
     * getDefaultAutoSave does.
     */
    fun getConfig(): Flow<Either<Throwable, List<RuleData>>> {
        return channelFlow {
            val flow = NetRequests.create(
                RequestMethod.GET,
                "/api/sm/config/get"
            ).netScopeFlowNel()
            // forward the request results into this channel
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                flow.collect { send(it) }
            }
            awaitClose()
        }
    }
}
