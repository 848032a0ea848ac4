// Local backend (test support, not part of the app): what the server remembers during one run.
// Every answer is computed from this state; tests read and set it through LocalBackend.
package backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Account(
    val accountId: String,
    @Volatile var email: String,
    @Volatile var userName: String,
    @Volatile var password: String,
    @Volatile var verified: Boolean,
    val created: Long = System.currentTimeMillis(),
) {
    @Volatile var updated: Long = created
    @Volatile var gender: Int = -1
    val timezone = StringBuilder()
    /** Tip rules as the app saved them (the JSON text of its rule list), null before any save. */
    @Volatile var rulesJson: String? = null
    @Volatile var crmAutoEnabled: Boolean = false
    @Volatile var crmExemptionType: String = "auto"
    @Volatile var crmUpdated: Long = created
    /** "1" on, "0" off, null never saved. */
    @Volatile var uploadDataSwitch: String? = null
    @Volatile var toyStrengthSetting: String? = null
    @Volatile var toyStrengthState: String? = null
    /** (pf, type) to the reported values of that achievement, in order. */
    val achievementReports = ConcurrentHashMap<Pair<String, String>, MutableList<Pair<Double, Long>>>()
    /** policy type to accepted version */
    val acceptedPolicies = ConcurrentHashMap<String, Int>()
    @Volatile var link: ControlLink? = null
    @Volatile var isNewUser: Boolean = true
}

class Session(
    val gtoken: String,
    val account: Account,
    val x: String = Crypto.randomString(16),
    val y: String = Crypto.randomString(16),
    val crmA: String = Crypto.randomString(16),
    val crmB: String = Crypto.randomString(16),
    val created: Long = System.currentTimeMillis(),
)

class ControlLink(
    val id: String,
    val code: String,
    val accountId: String,
    @Volatile var time: Int,
    @Volatile var toyJson: String,
    @Volatile var broadcastRoom: String,
    @Volatile var broadcastPageUrl: String,
) {
    @Volatile var excessTime: Int = 0
    /** 0 created, 1 opened, 2 under control, 3 ended */
    @Volatile var status: Int = 0
    @Volatile var enableEmoji: Int = 1
    val created: Long = System.currentTimeMillis()
}

/** One event the app sent on a socket, as received (content decrypted when it could be). */
data class SocketRecord(
    val channel: String,
    val event: String,
    val args: List<Any?>,
    val accountId: String?,
    val content: JsonObject?,
    val time: Long = System.currentTimeMillis(),
)

data class Mail(val to: String, val kind: String, val token: String, val time: Long = System.currentTimeMillis())

data class Feedback(val path: String, val accountId: String?, val fields: Map<String, String>, val body: String)

data class Article(
    val id: String,
    val title: String,
    val summary: String,
    val content: String,
    val category: String,
    val coverImage: String = "",
    val createTime: String = "",
)

data class Translation(val version: String, val strings: Map<String, String>)

data class Policy(val type: String, val version: Int, val text: String)

class BackendState {
    val accounts = CopyOnWriteArrayList<Account>()
    val sessions = ConcurrentHashMap<String, Session>()
    val mails = CopyOnWriteArrayList<Mail>()
    val resetTokens = ConcurrentHashMap<String, String>()
    val loginQrCodes = ConcurrentHashMap<String, String>()
    val feedback = CopyOnWriteArrayList<Feedback>()
    val feedbackOptions = CopyOnWriteArrayList(listOf("Connection", "Vibration", "Tips", "Streaming", "Other"))
    val logs = CopyOnWriteArrayList<Map<String, String>>()
    val uploads = ConcurrentHashMap<String, ByteArray>()
    val articles = CopyOnWriteArrayList<Article>()
    val translations = ConcurrentHashMap<String, Translation>()
    val policies = ConcurrentHashMap<String, Policy>()
    /** app version to approval state answered by verifyManage */
    val verifyStates = ConcurrentHashMap<String, Int>()
    /** device id to the disguising devices answered for it: (state, appType) */
    val disguisingDevices = ConcurrentHashMap<String, MutableList<Pair<Int, String>>>()
    val socketRecords = CopyOnWriteArrayList<SocketRecord>()
    /** path to the headers (names in lower case) of the latest request on it */
    val headers = ConcurrentHashMap<String, Map<String, String>>()
    /** appId of /ws/initialize to (appSec, accountId) */
    val liveKeys = ConcurrentHashMap<String, Pair<String, String?>>()
    val links = ConcurrentHashMap<String, ControlLink>()
    /** Sites for which getDefault answers a default rule (the app's platform names). */
    val defaultRuleSites = CopyOnWriteArrayList<String>()
    @Volatile var latestVersion: String = "1.3.0"
    @Volatile var updateType: String = "normal"
    @Volatile var updateInfo: String = ""
    @Volatile var webJsVersion: Double = 0.0
    @Volatile var webJsContent: String? = null
    @Volatile var webJsNote: String = ""
    @Volatile var webJsServed: Boolean = true
    @Volatile var toyConfigJson: String = "{}"
    @Volatile var toyConfigKey: String = "YOUR_AES_KEY_16B"
    @Volatile var toyConfigIv: String = "YOUR_AES_IV_16BY"
    @Volatile var autoVerify: Boolean = false
    /** The log switch featuresConfig answers (the app stores logs only while it is on). */
    @Volatile var logEnabled: Boolean = true
    // Twitch stand-in
    val twitchCodes = ConcurrentHashMap<String, String>()
    val twitchTokens = ConcurrentHashMap<String, String>()
    val twitchRefresh = ConcurrentHashMap<String, String>()
    /** login to (user id, stream key) */
    val twitchUsers = ConcurrentHashMap<String, Pair<String, String>>()
    @Volatile var twitchDefaultLogin: String = "localstreamer"

    fun accountByLogin(login: String?): Account? {
        if (login.isNullOrBlank()) return null
        val l = login.trim()
        return accounts.firstOrNull { it.email.equals(l, true) } ?: accounts.firstOrNull { it.userName.equals(l, true) }
    }

    fun accountById(id: String?): Account? = accounts.firstOrNull { it.accountId == id }
}
