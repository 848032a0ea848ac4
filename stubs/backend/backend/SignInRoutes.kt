// Local backend (test support, not part of the app): a plain sign-in service standing in for the
// app's account servers and for Twitch's OAuth and stream-key API. Registered accounts are kept
// for the run; a login answers a token and the user's profile; an unknown account or a wrong
// password is refused with an error code and the message the app shows.
package backend

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class SignInRoutes(private val b: LocalBackend) {
    private val s get() = b.state

    fun register(r: Router) {
        r.on("/app/config") { appConfig() }
        r.on("/api/sm/genGtoken") { login(it) }
        r.on("/api/profile/find") { profile(b.requireSession(it).account) }
        r.on("/api/sm/register") { registerAccount(it) }
        r.on("/api/resetPassword") { resetPassword(it) }
        r.on("/api/resetPassword/confirm") { confirmReset(it) }
        r.on("/api/cam/getVerifyStatus") { verifyStatus(it) }
        r.on("/api/cam/resendVerifyEmail") { resendVerify(it) }
        r.on("/api/cam/verifyEmail") { confirmVerify(it) }
        r.on("/api/changeEmail") { changeEmail(it) }
        r.on("/dpg/login/upgrade-gtoken") { upgradeToken(it) }
        r.on("/api/sm/scanGtokenQrcode") { scanQr(it) }
        r.raw("/oauth2/authorize") { twitchAuthorize(it) }
        r.raw("/oauth2/token") { twitchToken(it) }
        r.raw("/oauth2/validate") { twitchValidate(it) }
        r.raw("/helix/streams/key") { twitchStreamKey(it) }
    }

    // --- account service ---

    /** The app's config: the key passwords are encrypted with, the field rules applied here, the policy pages. */
    private fun appConfig(): Any = mapOf(
        "modulus" to b.rsaModulusHex,
        "exponent" to b.rsaExponentHex,
        "regexEmail" to EMAIL.pattern,
        "regexRegisterUsername" to USER_NAME.pattern,
        "regexPassword" to PASSWORD.pattern,
        "privacyUrl" to b.baseUrl + "/protocol/page/pramatic-privacy",
        "termsUrl" to b.baseUrl + "/protocol/page/pramatic-terms",
    )

    private fun login(req: Request): Any {
        val login = req.param("email", "userName", "username")
            ?: throw ApiError(Codes.PARAM, "Please enter your email")
        val account = s.accountByLogin(login) ?: throw ApiError(Codes.NO_ACCOUNT, "This account does not exist")
        val password = b.passwordKey.decodePassword(req.param("password"))
        if (password != account.password) throw ApiError(Codes.WRONG_PASSWORD, "Incorrect email or password")
        val session = newSession(account)
        return loginBean(session, encryptAccountId = false)
    }

    fun newSession(account: Account): Session {
        val session = Session(Crypto.randomString(32), account)
        s.sessions[session.gtoken] = session
        return session
    }

    fun loginBean(session: Session, encryptAccountId: Boolean): Map<String, Any?> {
        val a = session.account
        val bean = linkedMapOf<String, Any?>(
            "accountId" to if (encryptAccountId) Crypto.aesEncrypt(a.accountId, session.x, session.y) else a.accountId,
            "x" to session.x,
            "y" to session.y,
            "userEmail" to a.email,
            "userName" to a.userName,
            "email" to a.email,
            "gtoken" to session.gtoken,
            "rtoken" to "",
            "needUpdatePW" to 0,
            "isNewUser" to a.isNewUser,
            "isVerify" to a.verified,
            "crm" to mapOf("a" to session.crmA, "b" to session.crmB),
            "camioUrl" to b.clinkSocketUrl,
            "camioPath" to LocalBackend.SOCKET_PATH,
            "userInfoBean" to profile(a),
        )
        a.isNewUser = false
        return bean
    }

    fun profile(a: Account): Map<String, Any?> = linkedMapOf(
        "id" to a.accountId,
        "created" to a.created.toString(),
        "updated" to a.updated.toString(),
        "nickName" to a.userName,
        "profileMsg" to "",
        "avatarToB" to "",
        "nicknameToB" to a.userName,
        "signature" to "",
        "nickNameDec" to a.userName,
        "role" to "model",
        "gender" to a.gender,
    )

    private fun registerAccount(req: Request): Any {
        val email = req.param("email")?.trim() ?: throw ApiError(Codes.PARAM, "Please enter your email")
        if (!EMAIL.matches(email)) throw ApiError(Codes.PARAM, "Please enter a valid email address")
        val userName = req.param("userName", "username", "name", "nickName")?.trim() ?: email.substringBefore('@')
        if (!USER_NAME.matches(userName)) throw ApiError(Codes.PARAM, "A username has 3 to 20 letters, digits or underscores")
        val password = b.passwordKey.decodePassword(req.param("password"))
        if (!PASSWORD.matches(password)) throw ApiError(Codes.PARAM, "The password must have at least 6 characters")
        if (s.accounts.any { it.email.equals(email, true) }) throw ApiError(Codes.EMAIL_TAKEN, "This email is already registered")
        if (s.accounts.any { it.userName.equals(userName, true) }) throw ApiError(Codes.NAME_TAKEN, "This username is already taken")
        val account = b.createAccount(email, userName, password, verified = s.autoVerify)
        req.param("gender")?.toIntOrNull()?.let { account.gender = it }
        if (!account.verified) sendMail(account.email, "verify")
        return account.accountId
    }

    /**
     * Nothing is emailed, unlike the real account service: the mail is only added to the run's
     * list, and its token is kept for the confirm routes.
     */
    private fun sendMail(to: String, kind: String): Mail {
        val token = Crypto.randomString(24)
        val mail = Mail(to, kind, token)
        if (kind == "reset") s.resetTokens[token] = to
        if (kind == "verify") s.resetTokens["verify:$token"] = to
        s.mails.add(mail)
        return mail
    }

    private fun resetPassword(req: Request): Any? {
        val email = req.param("email") ?: throw ApiError(Codes.PARAM, "Please enter your email")
        val account = s.accountByLogin(email) ?: throw ApiError(Codes.NO_ACCOUNT, "This account does not exist")
        sendMail(account.email, "reset")
        return null
    }

    private fun confirmReset(req: Request): Any? {
        val email = s.resetTokens.remove(req.param("token") ?: "") ?: throw ApiError(Codes.BAD_TOKEN, "This link has expired")
        val password = b.passwordKey.decodePassword(req.param("password"))
        if (password.length < 6) throw ApiError(Codes.PARAM, "The password must have at least 6 characters")
        s.accountByLogin(email)?.apply { this.password = password; updated = System.currentTimeMillis() }
        return null
    }

    private fun accountForEmail(req: Request): Account =
        req.param("email")?.let { s.accountByLogin(it) }
            ?: b.session(req)?.account
            ?: throw ApiError(Codes.NO_ACCOUNT, "This account does not exist")

    private fun verifyStatus(req: Request): Any = mapOf("isVerified" to accountForEmail(req).verified)

    private fun resendVerify(req: Request): Any? {
        val account = accountForEmail(req)
        if (account.verified) return account.email
        sendMail(account.email, "verify")
        return account.email
    }

    private fun confirmVerify(req: Request): Any? {
        val email = s.resetTokens.remove("verify:" + (req.param("token") ?: ""))
            ?: throw ApiError(Codes.BAD_TOKEN, "This link has expired")
        s.accountByLogin(email)?.verified = true
        return null
    }

    private fun changeEmail(req: Request): Any? {
        val newEmail = req.param("newEmail", "email")?.trim() ?: throw ApiError(Codes.PARAM, "Please enter your email")
        if (!EMAIL.matches(newEmail)) throw ApiError(Codes.PARAM, "Please enter a valid email address")
        val account = req.param("oldEmail", "olde")?.let { s.accountByLogin(it) }
            ?: b.session(req)?.account
            ?: throw ApiError(Codes.NO_ACCOUNT, "This account does not exist")
        req.param("password")?.let {
            if (b.passwordKey.decodePassword(it) != account.password) throw ApiError(Codes.WRONG_PASSWORD, "Incorrect email or password")
        }
        if (s.accounts.any { it !== account && it.email.equals(newEmail, true) }) throw ApiError(Codes.EMAIL_TAKEN, "This email is already registered")
        account.email = newEmail
        account.verified = false
        account.updated = System.currentTimeMillis()
        sendMail(newEmail, "verify")
        return null
    }

    private fun upgradeToken(req: Request): Any {
        val old = b.requireSession(req)
        s.sessions.remove(old.gtoken)
        return loginBean(newSession(old.account), encryptAccountId = false)
    }

    private fun scanQr(req: Request): Any {
        val qr = req.param("qrData") ?: throw ApiError(Codes.PARAM, "Make sure the QR code is correct")
        val accountId = s.loginQrCodes.remove(qr) ?: throw ApiError(Codes.QR_EXPIRED, "This QR code has expired")
        val account = s.accountById(accountId) ?: throw ApiError(Codes.NO_ACCOUNT, "This account does not exist")
        return loginBean(newSession(account), encryptAccountId = true)
    }

    // --- Twitch stand-in (answers as Twitch does: plain JSON, HTTP status for errors) ---

    private fun twitchAuthorize(req: Request): Reply {
        // Twitch's authorize requires client_id and response_type and shows its own sign-in page;
        // this stub checks neither and takes the user from the login parameter, else from the
        // default login.
        val login = req.param("login") ?: s.twitchDefaultLogin
        b.twitchUser(login)
        val code = Crypto.randomString(30).lowercase()
        s.twitchCodes[code] = login
        val state = req.param("state") ?: ""
        val redirect = req.param("redirect_uri") ?: "http://localhost"
        // Only GET redirects with code, scope and state as Twitch does; any other method gets the
        // code as JSON instead.
        if (req.method == "GET") {
            val location = redirect + (if (redirect.contains('?')) "&" else "?") +
                "code=$code&scope=" + URLEncoder.encode(req.param("scope") ?: "", "UTF-8") + "&state=" + URLEncoder.encode(state, "UTF-8")
            return Reply(302, "text/plain", ByteArray(0), mapOf("Location" to location))
        }
        return Reply.json(200, mapOf("code" to code, "state" to state))
    }

    private fun twitchToken(req: Request): Reply {
        // Twitch also requires client_id and client_secret here, and this stub ignores them; a
        // code or refresh token works once, since it is removed when used, and any other grant
        // type gets 400.
        val login = when (req.param("grant_type")) {
            "authorization_code" -> s.twitchCodes.remove(req.param("code") ?: "")
            "refresh_token" -> s.twitchRefresh.remove(req.param("refresh_token", "code") ?: "")
            else -> null
        } ?: return Reply.json(400, mapOf("status" to 400, "message" to "Invalid authorization code"))
        val access = Crypto.randomString(30).lowercase()
        val refresh = Crypto.randomString(50).lowercase()
        s.twitchTokens[access] = login
        s.twitchRefresh[refresh] = login
        // The scope list is fixed whatever the authorize call asked for, where Twitch returns the
        // scopes actually granted.
        return Reply.json(200, mapOf(
            "access_token" to access,
            "expires_in" to 14400,
            "refresh_token" to refresh,
            "scope" to listOf("channel:read:stream_key", "user:read:broadcast"),
            "token_type" to "bearer",
        ))
    }

    private fun twitchLogin(req: Request): String? {
        val auth = req.header("Authorization") ?: return null
        // Any scheme word before the first space is accepted, where Twitch expects OAuth or
        // Bearer; a header with no space is used whole as the token.
        return s.twitchTokens[auth.substringAfter(' ').trim()]
    }

    private fun twitchValidate(req: Request): Reply {
        val login = twitchLogin(req) ?: return Reply.json(401, mapOf("status" to 401, "message" to "invalid access token"))
        // Echoes the request's Client-Id header rather than the client the token was issued to, as
        // Twitch reports.
        return Reply.json(200, mapOf(
            "client_id" to (req.header("Client-Id") ?: ""),
            "login" to login,
            "scopes" to listOf("channel:read:stream_key", "user:read:broadcast"),
            "user_id" to b.twitchUser(login).first,
            "expires_in" to 14400,
        ))
    }

    private fun twitchStreamKey(req: Request): Reply {
        // Helix also requires a Client-Id header matching the token's client; this stub checks
        // only the token and the broadcaster ID.
        val login = twitchLogin(req) ?: return Reply.json(401, mapOf("error" to "Unauthorized", "status" to 401, "message" to "Invalid OAuth token"))
        val (userId, key) = b.twitchUser(login)
        if (req.param("broadcaster_id") != userId) {
            return Reply.json(403, mapOf("error" to "Forbidden", "status" to 403, "message" to "The ID in broadcaster_id must match the user ID found in the request's OAuth token."))
        }
        return Reply.json(200, mapOf("data" to listOf(mapOf("stream_key" to key))))
    }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val USER_NAME = Regex("^[A-Za-z0-9_]{3,20}$")
        private val PASSWORD = Regex("^.{6,}$")

        fun day(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
    }
}

/** Error codes of this server; the app shows the message of any code other than "0". */
object Codes {
    const val PARAM = "10001"
    const val NO_ACCOUNT = "10002"
    const val WRONG_PASSWORD = "10003"
    const val EMAIL_TAKEN = "10004"
    const val NAME_TAKEN = "10005"
    const val BAD_TOKEN = "10006"
    const val QR_EXPIRED = "10007"
    const val NOT_LOGGED_IN = "401"
    const val NOT_FOUND = "404"
    /** The app checks this one: a control link exists already, and it fetches that link instead. */
    const val LINK_EXISTS = "50501"
    const val NO_LINK = "50502"
}
