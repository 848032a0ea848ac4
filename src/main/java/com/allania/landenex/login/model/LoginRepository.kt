/*
 * Builds the sign-in, sign-up, profile, email and rule-configuration requests and hands each back
 * as a Flow of Either, with failures on the Left. A request is described by NetRequests.create or
 * a NetRequestBuilder, given parameters, then turned into a flow by netScopeFlowNel, stringBuild
 * or a producer helper run inside callbackFlow. The channelFlow methods launch a separate
 * collection in an AppScope on the main dispatcher and send each result into their own channel.
 * saveLogin mutates the signed-in bean, then writes email, name and verification values to
 * MMKVStore and KvUtils and puts the bean into the WearData session.
 */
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
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import com.cylalia.buzzee.wear_data.user.bean.VerifyStatus

class LoginRepository {
    companion object {
        /**
         * Created on the first getInstance call; the constructor stays public, so other instances
         * can also be made.
         */
        private val shared by lazy { LoginRepository() }

        fun getInstance(): LoginRepository = shared

        /**
         * Does nothing for a null bean. Otherwise it sets the bean's login type, user name (even
         * when null) and socket info, with a null camioPath or camioUrl becoming "", before
         * storing email and name.
         */
        fun saveLogin(userDataBean: UserLoginBean?, userName: String?) {
            userDataBean?.let { bean->
                val email=bean.userEmail
                bean.loginType = LoginType.NORMAL
                bean.userEmail = email
                bean.userName = userName
                bean.clinkSocketBean =
                    ClinkSocketBean(bean.camioPath ?: "", bean.camioUrl ?: "")
                MMKVStore.setCurrentEmail(email)
                MMKVStore.userName = userName
                // Verified accounts clear both stored no-verify values and set
                // login_tip_dialog_show to true. Unverified ones keep x but have gtoken blanked on
                // the bean first, so that stored value is blank as well.
                if (bean.isVerify) {
                    KvUtils.putValueQuiet(
                        "",
                        "email_no_verify_status_gtoken"
                    )
                    KvUtils.putValueQuiet("", "email_no_verify_status_x")
                    KvUtils.putValue(true, "login_tip_dialog_show")
                } else {
                    bean.gtoken = ""
                    KvUtils.putValueQuiet(
                        bean.gtoken,
                        "email_no_verify_status_gtoken"
                    )
                    KvUtils.putValueQuiet(bean.x, "email_no_verify_status_x")
                }

                // The session gets the bean only after all the changes above.
                WearData.getInstance().userSession.userLoginBean = bean
            }
        }

        fun getDefaultAutoSave(): Flow<Either<NetException, List<RuleData>>> {
            return channelFlow {
                val netRequestBuilder = NetRequests.create<List<RuleData>>(
                    RequestMethod.GET,
                    "/api/sm/config/getDefault"
                )
                val flow = netRequestBuilder.netScopeFlowNel()
                // forward the request results into this channel
                AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                    flow.collect { send(it) }
                }
                // awaitClose without a block keeps the channel open after the last result, so the
                // flow does not complete on its own; the collector ends it by cancelling.
                awaitClose()
            }
        }

        fun login(email: String?, password: String?): Flow<Either<NetException, UserLoginBean>> {
            // The password goes RSA-encrypted; the email is sent as given.
            val rsaPassword = RSAUtils.encrypt(password)
            val netRequestBuilder = NetRequests.create<UserLoginBean>(
                RequestMethod.POST,
                "/api/sm/genGtoken"
            )
            // signature is TokenUtils.sign over the email and the encrypted password, so both must
            // match the values sent; pf and ver tell the server the client and its app version.
            netRequestBuilder.requestParams(
                "email" to email,
                "password" to rsaPassword,
                "signature" to TokenUtils.sign(email, rsaPassword),
                "pf" to "landenex-android",
                "ver" to WearUtil.versionName
            )
            return netRequestBuilder.netScopeFlowNel()
        }

        /**
         * Posts the rules text as the data parameter; the result is read as a String through
         * stringBuild.
         */
        fun saveConfig(data: String): Flow<Either<NetException, String>> {
            val netRequestBuilder = NetRequests.create<String>(
                RequestMethod.POST,
                "/api/sm/config/save"
            )
            netRequestBuilder.requestParams("data" to data)
            return netRequestBuilder.stringBuild()
        }
    }
    /**
     * Unlike the other methods, errors arrive as Throwable, and the flow stays open after the
     * result because awaitClose has no block.
     */
    fun getConfig(): Flow<Either<Throwable, List<RuleData>>> {
        return channelFlow {
            val flow = NetRequests.create<String>(
                RequestMethod.GET,
                "/api/sm/config/get"
            ).netScopeFlowNel()
            // the saved rules come as JSON text: parsed, kept as the app's rules and forwarded
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                // collectConfig receives the request flow, this channel as where results go, and
                // this repository.
                collectConfig(flow, this@channelFlow, this@LoginRepository)
            }
            awaitClose()
        }
    }

    /**
     * These instance methods forward to the companion, so getInstance callers and static callers
     * run the same code.
     */
    fun saveLogin(userDataBean: UserLoginBean?, userName: String?) = Companion.saveLogin(userDataBean, userName)

    fun saveConfig(stringJson: String) = Companion.saveConfig(stringJson)

    fun getDefaultAutoSave() = Companion.getDefaultAutoSave()

    /** Signs in (POST /api/sm/genGtoken): the password RSA-encrypted and the request signed, as login does. */
    fun generateTokenFlow(email: String?, password: String?): Flow<Either<NetException, UserLoginBean?>> = callbackFlow {
        // Same parameters as login, but the request is typed BaseApiResponse<UserLoginBean> and
        // the result may be null.
        val rsaPassword = RSAUtils.encrypt(password)
        val builder = NetRequestBuilder<BaseApiResponse<UserLoginBean>>(RequestMethod.POST, "/api/sm/genGtoken")
        builder.requestParams(
            "email" to email,
            "password" to rsaPassword,
            "signature" to TokenUtils.sign(email, rsaPassword),
            "pf" to "landenex-android",
            "ver" to WearUtil.versionName
        )
        loginFlow(builder)
    }

    /** Signs in again after the email is verified (see generateTokenFlow). */
    fun generateGtoken(email: String?, password: String?) = generateTokenFlow(email, password)

    /** The signed-in user's profile (GET /api/profile/find). */
    fun getUserInfo(): Flow<Either<NetException, UserInfoBean?>> = callbackFlow {
        userInfoProducer(NetRequestBuilder<Any>(RequestMethod.GET, "/api/profile/find"))
    }

    /** Signs up (POST /api/sm/register). */
    fun register(
        email: String?, userName: String?, password: String?,
        timezone: String?, features: String?, language: String?, gender: String?,
    ): Flow<Either<NetException, String?>> = callbackFlow {
        val builder = NetRequestBuilder<BaseApiResponse<String>>(RequestMethod.POST, "/api/sm/register")
        // Unlike sign-in, only the password is encrypted and no signature is sent.
        builder.requestParams(
            "email" to email, "userName" to userName, "password" to RSAUtils.encrypt(password),
            "timezone" to timezone, "features" to features, "language" to language, "gender" to gender,
            "pf" to "landenex-android", "ver" to WearUtil.versionName
        )
        registerFlow(builder)
    }

    /** Sends the password-reset mail (POST /api/resetPassword). */
    fun forgetPassword(email: String?): Flow<Either<NetException, Any?>> = callbackFlow {
        val builder = NetRequestBuilder<Any?>(RequestMethod.POST, "/api/resetPassword")
        builder.requestParams("email" to email)
        forgetPasswordRequest(builder)
    }

    /** Whether the email is verified yet (GET /api/cam/getVerifyStatus). */
    fun getVerifyStatus(email: String?): Flow<Either<NetException, VerifyStatus?>> = callbackFlow {
        val builder = NetRequestBuilder<BaseApiResponse<VerifyStatus>>(RequestMethod.GET, "/api/cam/getVerifyStatus")
        builder.requestParams("email" to email)
        verifyStatusFlow(builder)
    }

    /** Sends the verification mail again (POST /api/cam/resendVerifyEmail). */
    fun verifyEmail(email: String?): Flow<Either<NetException, String?>> = callbackFlow {
        val builder = NetRequestBuilder<BaseApiResponse<String?>>(RequestMethod.POST, "/api/cam/resendVerifyEmail")
        builder.requestParams("email" to email)
        verifyEmailRequest(builder)
    }

    /** Moves the account to a new email (POST /api/changeEmail). */
    fun changeEmail(newEmail: String?, oldEmail: String?, password: String?, code: String?): Flow<Either<NetException, Any?>> = callbackFlow {
        val builder = NetRequestBuilder<Any?>(RequestMethod.POST, "/api/changeEmail")
        // With this POST builder, changeEmailFlow runs network.executePost with these params. Its
        // callback sends one Either and closes the channel, and awaitClose then disposes the
        // request.
        builder.requestParams("newEmail" to newEmail, "oldEmail" to oldEmail, "password" to RSAUtils.encrypt(password), "code" to code)
        changeEmailFlow(builder)
    }

    /** The default rules (GET /api/sm/config/getDefault), kept to the supported sites; they become the app's rules (collectDefaultAutoSave). */
    fun getDefaultConfig(): Flow<Either<NetException, List<RuleData>?>> = channelFlow {
        // The inner callbackFlow is cold, so nothing is sent until it is collected. It is handed
        // to collectDefaultAutoSave together with this channel scope.
        val fetched = callbackFlow<Either<NetException, List<RuleData>?>> { defaultAutoSaveProducer(NetRequestBuilder<Any>(RequestMethod.GET, "/api/sm/config/getDefault")) }
        collectDefaultAutoSave<Any>(fetched, this)
    }
}
