// Local backend (test support, not part of the app): a working stand-in for the app's servers on
// 127.0.0.1. One HTTP port serves every host-relative path of every host the app uses (apps,
// apps2, multi-language, log, toy, cam101, Twitch, upload); two socket.io servers carry the live
// analytics channel and the control-link channel. Start it with LocalBackend.start().
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.Executors

class Reply(val status: Int, val contentType: String, val body: ByteArray, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(status: Int, value: Any?): Reply =
            Reply(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

        fun text(status: Int, contentType: String, text: String): Reply =
            Reply(status, contentType, text.toByteArray())
    }
}

/** Exact paths, then path prefixes (for ids in the path). */
class Router {
    internal val exact = linkedMapOf<String, (Request) -> Reply>()
    internal val prefixes = linkedMapOf<String, (Request) -> Reply>()

    /** An enveloped JSON answer: the handler's value is the data, an ApiError the code and message. */
    fun on(path: String, handler: (Request) -> Any?) {
        exact[path] = { req ->
            try {
                Reply(200, "application/json; charset=utf-8", envelope(handler(req)).toByteArray())
            } catch (e: ApiError) {
                Reply(200, "application/json; charset=utf-8", errorEnvelope(e.code, e.message).toByteArray())
            }
        }
    }

    fun raw(path: String, handler: (Request) -> Reply) {
        exact[path] = handler
    }

    fun prefix(path: String, handler: (Request) -> Reply) {
        prefixes[path] = handler
    }

    fun find(path: String): ((Request) -> Reply)? {
        exact[path]?.let { return it }
        prefixes.entries.firstOrNull { path.startsWith(it.key) }?.let { return it.value }
        // a host configured with a path of its own: match the route the path ends with
        return exact.entries.filter { path.endsWith(it.key) }.maxByOrNull { it.key.length }?.value
    }
}

class LocalBackend private constructor(private val host: String) {
    val state = BackendState()
    internal val passwordKey = Crypto.PasswordKey()
    private val router = Router()
    private lateinit var http: HttpServer
    private val live = LiveChannel(this)
    private val clink = ClinkChannel(this)
    internal val signIn = SignInRoutes(this)
    private val data = DataRoutes(this)
    /** firmware packages and the upgrade reports of the toys */
    val dfu = DfuRoutes(this)

    /** e.g. http://127.0.0.1:40123 : every host of the app points here. */
    lateinit var baseUrl: String
        private set
    /** socket.io server of the live analytics channel (path SOCKET_PATH) */
    val liveSocketUrl: String get() = live.url
    /** socket.io server of the control-link channel (path SOCKET_PATH) */
    val clinkSocketUrl: String get() = clink.url

    /** RSA key the app must encrypt passwords with (its app config's modulus and exponent, hex). */
    val rsaModulusHex: String get() = passwordKey.modulusHex
    val rsaExponentHex: String get() = passwordKey.exponentHex

    private fun startAll() {
        http = HttpServer.create(InetSocketAddress(host, 0), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-backend-http").apply { isDaemon = true } }
        http.createContext("/") { ex -> serve(ex) }
        http.start()
        baseUrl = "http://$host:${http.address.port}"
        signIn.register(router)
        data.register(router)
        dfu.register(router)
        listOf("pramatic-end-user", "pramatic-privacy", "pramatic-terms").forEach {
            state.policies[it] = Policy(it, 1, "The $it document of this local server.")
        }
        live.start(host, freePort())
        clink.start(host, freePort())
    }

    fun stop() {
        if (running === this) running = null
        runCatching { live.stop() }
        runCatching { clink.stop() }
        runCatching { http.stop(0) }
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** The JSON a test stores as the cached server config (MMKVStore.serverConfig): every host here. */
    fun serverConfigJson(): String =
        gson.toJson(linkedMapOf("apps" to baseUrl, "apps2" to baseUrl, "multiLanguage" to baseUrl, "log" to baseUrl))

    private fun serve(ex: HttpExchange) {
        ex.use {
            val reply = try {
                val req = Request(ex)
                val path = req.path.replace(Regex("/{2,}"), "/").let { if (it.length > 1) it.trimEnd('/') else it }
                state.headers[path] = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                router.find(path)?.invoke(req)
                    ?: Reply(404, "application/json; charset=utf-8", errorEnvelope(Codes.NOT_FOUND, "No such path: $path").toByteArray())
            } catch (e: Exception) {
                Reply(500, "application/json; charset=utf-8", errorEnvelope("500", e.toString()).toByteArray())
            }
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", reply.contentType)
            if (reply.body.isEmpty()) {
                ex.sendResponseHeaders(reply.status, -1)
            } else {
                ex.sendResponseHeaders(reply.status, reply.body.size.toLong())
                ex.responseBody.write(reply.body)
            }
        }
    }

    // --- sessions and accounts ---

    internal fun session(req: Request): Session? {
        req.header("gtoken")?.takeIf { it.isNotEmpty() }?.let { t -> state.sessions[t]?.let { return it } }
        req.header("x")?.takeIf { it.isNotEmpty() }?.let { x -> state.sessions.values.firstOrNull { it.x == x }?.let { return it } }
        return null
    }

    internal fun requireSession(req: Request): Session =
        session(req) ?: throw ApiError(Codes.NOT_LOGGED_IN, "Please log in again")

    /** A verified session's account; an unverified one may only ask about its email. */
    internal fun requireAccount(req: Request): Account {
        val s = requireSession(req)
        if (!s.account.verified) throw ApiError(Codes.NOT_LOGGED_IN, "Please verify your email first")
        return s.account
    }

    internal fun createAccount(email: String, userName: String, password: String, verified: Boolean): Account {
        val account = Account(Crypto.randomString(20), email, userName, password, verified)
        state.accounts.add(account)
        return account
    }

    internal fun twitchUser(login: String): Pair<String, String> =
        state.twitchUsers.getOrPut(login) {
            (100000000 + state.twitchUsers.size * 7919).toString() to "live_" + Crypto.randomString(30)
        }

    // --- API for tests ---

    /** Registers an account as the sign-up page would (verified unless told otherwise). */
    fun registerAccount(email: String, password: String, userName: String = email.substringBefore('@'), verified: Boolean = true): String =
        createAccount(email, userName, password, verified).accountId

    /** Marks an account's email verified, as following the verification mail's link does. */
    fun verifyEmail(email: String) {
        state.accountByLogin(email)?.verified = true
    }

    /** A QR code the app's scanner accepts to sign in as this account: the JSON the code carries. */
    fun loginQrCode(email: String): String {
        val account = state.accountByLogin(email) ?: error("no account $email")
        val qr = Crypto.randomString(32)
        state.loginQrCodes[qr] = account.accountId
        return gson.toJson(mapOf("type" to 17, "data" to qr))
    }

    /** Mails the server sent (verification, password reset). */
    fun mails(): List<Mail> = state.mails.toList()

    /** Everything the app sent on the live analytics channel, in order. */
    fun liveEvents(): List<SocketRecord> = state.socketRecords.filter { it.channel == "live" }

    /** Everything the app sent on the control-link channel, in order. */
    fun clinkReceived(): List<SocketRecord> = state.socketRecords.filter { it.channel == "clink" }

    /** Sends one event to every app connected on the control-link channel. */
    fun sendToClinkApp(event: String, payload: Any?) = clink.sendToAll(event, payload)

    /** Plays the remote controller: opens the account's link (status 1) and tells the app. */
    fun clinkOpen(email: String) = clink.open(accountLink(email))

    /** Plays the remote controller: sends a toy command (the ToyJsonBean JSON) to the app. */
    fun clinkControl(email: String, toyCommandJson: String) = clink.control(accountLink(email), toyCommandJson)

    /** Ends the account's link; operateType 0 auto end, 1 model, 2 viewer. */
    fun clinkEnd(email: String, operateType: Int = 2, reason: String? = null) = clink.end(accountLink(email), operateType, reason)

    fun clinkEmoji(emoji: String) = clink.sendToAll("clink_receive_emoji_tc", mapOf("emoji" to emoji))

    fun clinkUpdateControlTime(seconds: Int) = clink.sendToAll("clink_update_control_time_ts", seconds)

    internal fun clinkOpenLink(link: ControlLink) = clink.open(link)

    private fun accountLink(email: String): ControlLink =
        state.accountByLogin(email)?.link ?: error("no control link for $email")

    /** The version the upgrade check compares the app's version with, and the update type it answers. */
    fun setLatestVersion(version: String, updateType: String = "normal", info: String = "") {
        state.latestVersion = version
        state.updateType = updateType
        state.updateInfo = info
    }

    /** The web script the hot update offers (served at /webjs/stream-master-mobile.js unless served is false: then its download fails). */
    fun setWebJs(version: Double, content: String, note: String = "", served: Boolean = true) {
        state.webJsVersion = version
        state.webJsContent = content
        state.webJsNote = note
        state.webJsServed = served
    }

    /** One language's translation file and its version. */
    fun setTranslation(lang: String, version: String, strings: Map<String, String>) {
        state.translations[lang] = Translation(version, strings)
    }

    fun addArticle(title: String, summary: String, content: String, category: String = "Stream Master Mobile"): String {
        val id = (state.articles.size + 1).toString()
        state.articles.add(Article(id, title, summary, content, category, createTime = SignInRoutes.day(System.currentTimeMillis())))
        return id
    }

    /** The toy config the app downloads, and the AES key and IV it is encrypted with. */
    fun setToyConfig(json: String, key: String = state.toyConfigKey, iv: String = state.toyConfigIv) {
        state.toyConfigJson = json
        state.toyConfigKey = key
        state.toyConfigIv = iv
    }

    /** The sites (the app's platform names) that getDefault answers a default rule for. */
    fun setDefaultRuleSites(sites: List<String>) {
        state.defaultRuleSites.clear()
        state.defaultRuleSites.addAll(sites)
    }

    /** Turns the log switch of the log features config on or off. */
    fun setLogEnabled(on: Boolean) {
        state.logEnabled = on
    }

    fun setVerifyState(appVersion: String, state: Int) {
        this.state.verifyStates[appVersion] = state
    }

    fun setDisguisingDevices(deviceId: String, devices: List<Pair<Int, String>>) {
        state.disguisingDevices[deviceId] = devices.toMutableList()
    }

    /** Publishes a new version of a policy, which accounts must then accept again. */
    fun publishPolicy(type: String, version: Int, text: String) {
        state.policies[type] = Policy(type, version, text)
    }

    /** Whether an app is connected on the given channel ("live" or "clink"). */
    fun connectedClients(channel: String): Int = if (channel == "live") live.clients() else clink.clients()

    companion object {
        const val SOCKET_PATH = "/socket.io"

        /** The backend started last in this process and not stopped: the host setting a test's app starts with. */
        @Volatile
        var running: LocalBackend? = null
            private set

        /** Starts on 127.0.0.1 with free ports. */
        @JvmStatic
        fun start(): LocalBackend = LocalBackend("127.0.0.1").also { it.startAll(); running = it }

        private fun freePort(): Int = ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
    }
}
