// Local backend (test support, not part of the app): the toy firmware endpoints. A test puts a
// firmware package under a device-type prefix (e.g. "S:11") in [firmware]; the update check answers
// for a toy whose reported device type starts with it (the download url encrypted with the app's
// service key, as the toy config is), the package downloads from /dfu/<prefix>.zip, and each toy
// reported as upgraded is kept in [upgraded].
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DfuRoutes internal constructor(private val b: LocalBackend) {
    val firmware = ConcurrentHashMap<String, ByteArray>()
    /** "mac deviceType" of each toy reported as upgraded */
    val upgraded = CopyOnWriteArrayList<String>()

    internal fun register(r: Router) {
        r.on("/app/getUpdate/dfu") { req ->
            val type = req.param("deviceType").orEmpty()
            val prefix = firmware.keys.firstOrNull { type.startsWith(it) }
            val info = if (prefix == null) mapOf("hasUpdate" to false) else mapOf(
                "hasUpdate" to true, "version" to 2,
                "url" to Crypto.aesEncrypt("${b.baseUrl}/dfu/$prefix.zip", b.state.toyConfigKey, b.state.toyConfigIv),
            )
            gson.toJson(info) // the app reads the data as JSON text
        }
        r.prefix("/dfu/") { req ->
            firmware[req.path.removePrefix("/dfu/").removeSuffix(".zip")]
                ?.let { Reply(200, "application/zip", it) } ?: Reply.text(404, "text/plain", "no such firmware")
        }
        r.on("/app/toy/dfu/upgraded") { req ->
            upgraded += "${req.param("mac")} ${req.param("deviceType")}"
            "success"
        }
    }
}
