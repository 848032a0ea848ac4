// Local backend (test support, not part of the app): the data endpoints. Each keeps its state in
// BackendState for the run and answers from it (tip rules, feedback, privacy and CRM switches, toy
// strength, achievements, control links, logs and uploads, upgrade check, web JS hot update,
// translations, articles, viewer analysis and viewer info from the live channel's records,
// verify-manage and disguise lists, policies, socket configs, the encrypted toy config).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal class DataRoutes(private val b: LocalBackend) {
    private val s get() = b.state

    fun register(r: Router) {
        // tip rules
        r.on("/api/sm/config/get") { b.requireAccount(it).rulesJson }
        r.on("/api/sm/config/getDefault") { defaultRules() }
        r.on("/api/sm/config/save") { saveRules(it) }
        // feedback
        r.on("/api/sm/feedback/listOption") { s.feedbackOptions.mapIndexed { i, name -> mapOf("id" to (i + 1).toString(), "optionName" to name, "select" to false) } }
        r.on("/api/sm/feedback/save") { saveFeedback(it); null }
        r.on("/api/sm/feedback/newUserSave") { req ->
            saveFeedback(req)
            mapOf("camUser" to if (s.accountByLogin(req.param("email")) != null) 1 else 0)
        }
        // privacy and CRM switches
        r.on("/api/sm/switch/get") { b.requireAccount(it).uploadDataSwitch?.let { v -> mapOf("uploadDataSwitch" to v) } }
        r.on("/api/sm/switch/save") { req ->
            val a = b.requireAccount(req)
            val v = req.param("uploadDataSwitch", "status", "switch") ?: throw ApiError(Codes.PARAM, "uploadDataSwitch is missing")
            a.uploadDataSwitch = v
            mapOf("uploadDataSwitch" to v)
        }
        r.on("/api/cam/crm/setting") { crmSetting(b.requireAccount(it)) }
        r.on("/api/cam/crm/change-setting") { req ->
            val a = b.requireAccount(req)
            a.crmAutoEnabled = req.param("isExemption", "autoEnabled")?.toBoolean() ?: throw ApiError(Codes.PARAM, "isExemption is missing")
            req.param("type")?.let { a.crmExemptionType = it }
            a.crmUpdated = System.currentTimeMillis()
            "success"
        }
        // toy strength
        r.on("/api/cam/toyStrength/get") { req ->
            val a = b.requireAccount(req)
            a.toyStrengthSetting?.let { mapOf("setting" to it, "state" to a.toyStrengthState) }
        }
        r.on("/api/cam/toyStrength/save") { req ->
            val a = b.requireAccount(req)
            val setting = req.param("setting") ?: throw ApiError(Codes.PARAM, "setting is missing")
            runCatching { JsonParser.parseString(setting) }.getOrElse { throw ApiError(Codes.PARAM, "setting is not JSON") }
            a.toyStrengthSetting = setting
            a.toyStrengthState = req.param("state")
            "success"
        }
        // achievements
        r.on("/api/sm/achievement/list") { achievementList(b.requireAccount(it)) }
        r.on("/api/sm/achievement/save") { saveAchievements(it) }
        // control links
        r.on("/api/cam/clink/create") { createLink(it) }
        r.on("/api/cam/clink/get") { b.requireAccount(it).link?.takeIf { l -> l.status != 3 }?.let { l -> linkInfo(l) } }
        r.prefix("/c/") { openLinkPage(it) }
        // logs and uploads
        r.on("/wear/logsNewV3") { req -> s.logs.add(req.params + ("path" to req.path)); "success" }
        r.on("/app/exception/log") { req -> s.logs.add(req.params + ("path" to req.path)); "success" }
        r.on("/wear/android/crashFile") { req -> s.uploads["crash/" + System.nanoTime()] = req.body; "success" }
        r.on("/wear/log/featuresConfig") { mapOf("logEnable" to if (s.logEnabled) 1 else 0) }
        r.on("/api/common/s3tk") { s3Token() }
        // the network test screens: a dictionary entry, and two answers parsed without an envelope
        r.on("/app/common/dict/config/get") { req -> mapOf("key" to req.param("key"), "value" to b.baseUrl + "/logo.png") }
        r.raw("/surfease/anon/common/search/completion_suggest") { Reply.json(200, true) }
        r.raw("/surfease/common/suggest_website_url_list_v2") { Reply.json(200, listOf(b.baseUrl + "/site")) }
        // Objects are kept in memory under the path after /s3/, and any GET or PUT here is served
        // without checking the keys that s3Token hands out, unlike Amazon S3, which refuses
        // requests that are not signed with valid credentials. A missing key gets a plain-text 404
        // here rather than S3's XML error body. A GET always comes back as
        // application/octet-stream, whereas S3 returns the Content-Type that was given when the
        // object was uploaded.
        r.prefix("/s3/") { req ->
            val key = req.path.removePrefix("/s3/")
            if (req.method == "GET") s.uploads[key]?.let { Reply(200, "application/octet-stream", it) } ?: Reply.text(404, "text/plain", "no such object")
            else { s.uploads[key] = req.body; Reply.text(200, "text/plain", "") }
        }
        // app upgrade and web JS hot update
        r.on("/app/getSmUpdate/fourInOne/Android") { upgrade(it) }
        r.on("/api/sm/hotUpdateJs/getNew") { webJs(it) }
        r.raw("/webjs/stream-master-mobile.js") {
            s.webJsContent?.takeIf { s.webJsServed }?.let { c -> Reply.text(200, "application/javascript; charset=utf-8", c) } ?: Reply.text(404, "text/plain", "no script")
        }
        // translations and articles
        r.on("/date-web-api/appTranslation/landeNex/getLang") { translations(it) }
        r.on("/api-cam101/cam/article/articles") { articles(it) }
        r.prefix("/articleView/detail/") { req ->
            val id = req.path.removePrefix("/articleView/detail/")
            s.articles.firstOrNull { it.id == id }?.let { a -> Reply.text(200, "text/html; charset=utf-8", "<html><head><title>${a.title}</title></head><body><h1>${a.title}</h1>${a.content}</body></html>") }
                ?: Reply.text(404, "text/plain", "no such article")
        }
        // viewer analysis and info, from the live channel's records
        r.on("/api/sm/crm/viewer/getAnalysis") { analysis(b.requireAccount(it)) }
        r.on("/api/cam/crm/get-viewer") { viewer(it) }
        // approval state and disguise devices
        r.on("/api/sm/verifyManage/get") { req -> mapOf("state" to (s.verifyStates[req.param("ver") ?: ""] ?: 0)) }
        r.on("/api/sm/autoremoveDisguisingDevice/get") { req ->
            (s.disguisingDevices[req.param("deviceId") ?: ""] ?: emptyList<Pair<Int, String>>()).map { mapOf("state" to it.first, "appType" to it.second) }
        }
        // policies
        r.on("/api/protocol/getPath") { req -> policyUrl(req.param("type") ?: "register") }
        r.on("/protocol/showPramatic") { s.policies.values.sortedBy { it.type }.map { p -> mapOf("type" to p.type, "url" to policyUrl(p.type)) } }
        r.on("/protocol/hasAccept") { req ->
            val a = b.requireSession(req).account
            s.policies.values.sortedBy { it.type }.map { p ->
                mapOf("hasAccept" to ((a.acceptedPolicies[p.type] ?: -1) >= p.version), "type" to p.type, "url" to policyUrl(p.type), "ver" to p.version)
            }
        }
        r.on("/protocol/accept") { acceptPolicies(it) }
        r.prefix("/protocol/page/") { req ->
            val p = s.policies[req.path.removePrefix("/protocol/page/")]
            p?.let { Reply.text(200, "text/html; charset=utf-8", "<html><body><h1>${it.type} v${it.version}</h1><p>${it.text}</p></body></html>") }
                ?: Reply.text(404, "text/plain", "no such policy")
        }
        // socket configs
        r.on("/app/config/cam") { mapOf("socketIoPath" to LocalBackend.SOCKET_PATH, "cam_socktio_url" to b.clinkSocketUrl) }
        r.on("/ws/initialize") { wsInitialize(it) }
        // toy config
        r.on("/app/toy/config/lastUpdate") { Crypto.aesEncrypt(s.toyConfigJson, s.toyConfigKey, s.toyConfigIv) }
    }

    // --- tip rules ---

    private fun defaultRules(): List<Map<String, Any?>> = s.defaultRuleSites.map { site ->
        val levels = listOf(Triple(1, 9, 5), Triple(10, 49, 10), Triple(50, 99, 15), Triple(100, 499, 20))
        mapOf(
            "site" to site,
            "basicLevel" to mapOf(
                "enable" to true,
                "toyIdType" to emptyMap<String, Any>(),
                "data" to levels.mapIndexed { i, (begin, end, v) ->
                    mapOf("tipBegin" to begin.toString(), "tipEnd" to end.toString(), "v" to v, "time" to (5 * (i + 1)).toString(),
                        "isSelectAllToys" to true, "toyIdList" to "", "toySupportModeList" to "", "toyTypeIcoList" to "", "toyTypeList" to "")
                },
            ),
            "specialCommand" to null,
        )
    }

    private fun saveRules(req: Request): Any {
        val a = b.requireAccount(req)
        val data = req.param("data") ?: throw ApiError(Codes.PARAM, "data is missing")
        val parsed = runCatching { JsonParser.parseString(data) }.getOrElse { throw ApiError(Codes.PARAM, "data is not JSON") }
        if (!parsed.isJsonArray && !parsed.isJsonObject) throw ApiError(Codes.PARAM, "data is not a rule list")
        a.rulesJson = data
        return mapOf("updated" to System.currentTimeMillis())
    }

    private fun saveFeedback(req: Request) {
        s.feedback.add(Feedback(req.path, b.session(req)?.account?.accountId, req.params.toMap(), req.bodyText))
    }

    private fun crmSetting(a: Account) = linkedMapOf(
        "accountId" to a.accountId,
        "autoEnabled" to a.crmAutoEnabled,
        "chatEnable" to true,
        "created" to a.created.toString(),
        "email" to a.email,
        "id" to a.accountId,
        "teleprompterEnabled" to null,
        "updated" to a.crmUpdated.toString(),
        "viewerEnable" to true,
        "enabled" to true,
        "isExemption" to a.crmAutoEnabled,
        "type" to a.crmExemptionType,
    )

    // --- achievements: reported values are summed (TOTAL_*) or maximised (SINGLE_*) per site ---

    private fun saveAchievements(req: Request): Any? {
        val a = b.requireAccount(req)
        val items: JsonArray = when (val j = req.json) {
            is JsonArray -> j
            is JsonObject -> j.getAsJsonArray("data") ?: j.getAsJsonArray("list") ?: JsonArray().apply { add(j) }
            else -> req.param("data")?.let { runCatching { JsonParser.parseString(it).asJsonArray }.getOrNull() }
                ?: throw ApiError(Codes.PARAM, "no achievements")
        }
        val now = System.currentTimeMillis()
        items.forEach { e ->
            val o = e.asJsonObject
            val type = o.get("type")?.asString ?: return@forEach
            val pf = o.get("pf")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val value = o.get("achvValue")?.asString?.toDoubleOrNull() ?: return@forEach
            a.achievementReports.getOrPut(pf to type) { mutableListOf() }.add(value to now)
        }
        return null
    }

    private fun achievementList(a: Account): Any {
        val reached = mutableListOf<Map<String, Any?>>()
        val inProgress = mutableListOf<Map<String, Any?>>()
        a.achievementReports.forEach { (key, reports) ->
            val (pf, type) = key
            val current = if (type.startsWith("TOTAL")) reports.sumOf { it.first } else reports.maxOf { it.first }
            val lastTime = reports.last().second
            val steps = MILESTONES[type] ?: listOf(1.0, 10.0, 100.0, 1000.0)
            steps.filter { current >= it }.forEach { m ->
                val at = reports.runningFold(0.0 to 0L) { acc, r -> (if (type.startsWith("TOTAL")) acc.first + r.first else maxOf(acc.first, r.first)) to r.second }
                    .firstOrNull { it.first >= m }?.second ?: lastTime
                reached += achievement(m, current, at, pf, type)
            }
            steps.firstOrNull { current < it }?.let { inProgress += achievement(it, current, lastTime, pf, type) }
        }
        return mapOf("achievementings" to inProgress, "achievementeds" to reached)
    }

    private fun achievement(goal: Double, current: Double, time: Long, pf: String, type: String) = linkedMapOf(
        "achvValue" to goal, "showValue" to current, "created" to time, "pf" to pf, "type" to type,
        "achieveDesc" to "$type ${goal.toLong()}", "achieveTime" to SignInRoutes.day(time),
    )

    // --- control links ---

    private fun createLink(req: Request): Any {
        val a = b.requireAccount(req)
        val reset = req.param("isResetActivate", "resetActivate") == "1"
        val old = a.link
        if (old != null && old.status != 3 && !reset) throw ApiError(Codes.LINK_EXISTS, "A control link is already active")
        if (old != null) old.status = 3
        val time = req.param("time", "controlTime")?.toIntOrNull() ?: throw ApiError(Codes.PARAM, "time is missing")
        val code = Crypto.randomString(8)
        val link = ControlLink(
            id = Crypto.randomString(24), code = code, accountId = a.accountId, time = time,
            toyJson = req.param("toyJson", "toys") ?: "[]",
            broadcastRoom = req.param("broadcastRoom") ?: "",
            broadcastPageUrl = req.param("broadcastPageUrl") ?: "",
        )
        a.link = link
        s.links[link.id] = link
        return linkedMapOf("shortUrl" to shortUrl(link), "id" to link.id, "time" to link.time, "excessTime" to link.excessTime, "status" to link.status)
    }

    fun shortUrl(l: ControlLink) = b.baseUrl + "/c/" + l.code

    fun linkInfo(l: ControlLink) = linkedMapOf(
        "id" to l.id, "time" to l.time, "shortUrl" to shortUrl(l), "toyJson" to l.toyJson, "excessTime" to l.excessTime,
        "status" to l.status, "enableEmoji" to l.enableEmoji, "broadcastRoom" to l.broadcastRoom, "broadcastPageUrl" to l.broadcastPageUrl,
    )

    /** The page the viewer opens: opening it opens the link, as the remote controller would. */
    private fun openLinkPage(req: Request): Reply {
        val code = req.path.removePrefix("/c/")
        val link = s.links.values.firstOrNull { it.code == code && it.status != 3 }
            ?: return Reply.text(404, "text/html; charset=utf-8", "<html><body>This link has ended.</body></html>")
        b.clinkOpenLink(link)
        return Reply.text(200, "text/html; charset=utf-8", "<html><body>Control link ${link.id}: ${link.toyJson}</body></html>")
    }

    // --- logs ---

    private fun s3Token(): Any {
        val expire = System.currentTimeMillis() + 3_600_000
        return linkedMapOf(
            "accessKeyId" to Crypto.randomString(20), "secretAccessKey" to Crypto.randomString(40),
            "sessionToken" to Crypto.randomString(64), "expireTime" to expire, "expiration" to expire,
            "bucket" to "logs", "region" to "local", "endpoint" to b.baseUrl + "/s3",
        )
    }

    // --- upgrade and web JS ---

    private fun upgrade(req: Request): Any {
        val current = req.param("LandeNexAPP", "version") ?: ""
        val has = compareVersions(s.latestVersion, current) > 0
        return linkedMapOf(
            "hasUpdate" to has, "version" to s.latestVersion, "updateType" to s.updateType,
            "updateInfo" to s.updateInfo, "updateInEs" to "", "updateInfoRu" to "", "currentVersion" to current,
        )
    }

    private fun webJs(req: Request): Any {
        val sent = req.param("version")?.toDoubleOrNull() ?: 0.0
        val has = s.webJsContent != null && s.webJsVersion > sent
        return linkedMapOf(
            "jsFile" to if (s.webJsContent != null) b.baseUrl + "/webjs/stream-master-mobile.js" else "",
            "note" to s.webJsNote, "update" to if (has) 1 else 0, "version" to s.webJsVersion,
        )
    }

    // --- translations and articles ---

    private fun translations(req: Request): Any {
        val sent = (req.json as? JsonObject)?.getAsJsonObject("lang")
        val versions = linkedMapOf<String, String>()
        val langs = linkedMapOf<String, Map<String, String>>()
        s.translations.forEach { (code, t) ->
            val have = sent?.get(code)?.asString
            if (have != t.version) {
                versions[code] = t.version
                langs[code] = t.strings
            }
        }
        return mapOf("version" to versions, "lang" to langs)
    }

    private fun articles(req: Request): Any {
        val size = req.param("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 15
        val page = req.param("pageNumber")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val category = req.param("category")
        val all = s.articles.filter { category == null || it.category == category }
        val pageItems = all.drop((page - 1) * size).take(size)
        return linkedMapOf(
            "currentPage" to page,
            "resultList" to pageItems.map { a ->
                linkedMapOf("categories" to listOf(a.category), "categoriesItem" to listOf(mapOf("id" to a.category, "name" to a.category)),
                    "content" to a.content, "coverImage" to a.coverImage, "createTime" to a.createTime, "id" to a.id, "imgAlt" to a.title,
                    "queryAlias" to a.id, "rank" to null, "summary" to a.summary, "title" to a.title)
            },
            "totalPage" to maxOf(1, (all.size + size - 1) / size),
            "totalSize" to all.size,
        )
    }

    // --- analysis from the live channel ---

    private fun records(a: Account, event: String) =
        s.socketRecords.filter { it.channel == "live" && it.accountId == a.accountId && it.event == event && it.content != null }

    private fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.num(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: 0.0

    private fun analysis(a: Account): Any {
        val tips = records(a, "crm_viewer_tip_message").map { r -> r to r.content!! }
        val tipsBySite = tips.groupBy { (_, c) -> c.str("pf") to c.str("modelName") }.map { (key, list) ->
            mapOf("pf" to key.first, "modelName" to key.second,
                "tipsList" to list.groupBy { SignInRoutes.day(it.first.time) }.map { (d, l) -> mapOf("time" to d, "num" to l.sumOf { it.second.num("tipNum") }.toInt()) })
        }
        val fans = records(a, "cam_model_fans_audience_num").flatMap { r ->
            (r.content!!.get("content") as? JsonArray)?.map { r.time to it.asJsonObject } ?: emptyList()
        }
        val fansBySite = fans.groupBy { (_, c) -> c.str("pf") to c.str("modelName") }.map { (key, list) ->
            mapOf("pf" to key.first, "modelName" to key.second,
                "fansData" to list.groupBy { SignInRoutes.day(it.first) }.map { (d, l) -> mapOf("time" to d, "num" to l.last().second.num("fansNum").toInt()) })
        }
        val total = tips.groupBy { SignInRoutes.day(it.first.time) }.map { (d, l) -> mapOf("time" to d, "num" to l.sumOf { it.second.num("tipNum") }.toInt()) }
        return mapOf("tips" to tipsBySite, "fans" to fansBySite, "tip" to total)
    }

    private fun viewer(req: Request): Any? {
        val a = b.requireAccount(req)
        val name = req.param("viewerName", "name", "userName", "nickName") ?: throw ApiError(Codes.PARAM, "viewer name is missing")
        val pf = req.param("pf", "camSite", "site")
        val model = req.param("modelName", "model")
        fun matches(c: JsonObject) = c.str("viewerName") == name && (pf == null || c.str("pf") == pf) && (model == null || c.str("modelName") == model)
        val tips = records(a, "crm_viewer_tip_message").filter { matches(it.content!!) }
        val chats = records(a, "crm_viewer_chat_message").filter { matches(it.content!!) }
        val all = (tips + chats).sortedBy { it.time }
        if (all.isEmpty()) return null
        val now = System.currentTimeMillis()
        fun tipSince(ms: Long) = tips.filter { it.time >= now - ms }.sumOf { it.content!!.num("tipNum") }.toInt()
        val lastShow = all.last().content!!.str("showId")
        val latestChat = chats.lastOrNull()
        val first = all.first().content!!
        return linkedMapOf(
            "totalTips" to tips.sumOf { it.content!!.num("tipNum") }.toInt(),
            "customerLevel" to all.last().content!!.str("customerLevel"),
            "email" to "", "frequency" to all.map { it.content!!.str("showId") }.distinct().size,
            "id" to "${first.str("pf")}:${first.str("modelName")}:$name", "instagram" to "", "label" to "",
            "last30DayTipTotal" to tipSince(30L * 86_400_000).toString(), "last7DayTipTotal" to tipSince(7L * 86_400_000).toString(),
            "lastShowTips" to tips.filter { it.content!!.str("showId") == lastShow }.sumOf { it.content!!.num("tipNum") }.toInt(),
            "lastVisit" to all.last().time, "latestChat" to (latestChat?.content?.str("chatContent") ?: ""),
            "model" to first.str("modelName"), "modelNick" to first.str("modelName"), "name" to name, "nickName" to name,
            "noteContent" to "", "noteNum" to 0, "pf" to first.str("pf"), "role" to "viewer", "source" to "live", "twitter" to "",
            "updated" to all.last().time, "created" to all.first().time, "latestChatTime" to (latestChat?.time ?: 0L),
        )
    }

    // --- policies ---

    private fun policyUrl(type: String): String = b.baseUrl + "/protocol/page/" + type

    private fun acceptPolicies(req: Request): Any? {
        val a = b.requireSession(req).account
        val types = req.param("type", "types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: s.policies.keys.toList()
        types.forEach { t ->
            val p = s.policies[t] ?: throw ApiError(Codes.PARAM, "No such policy: $t")
            a.acceptedPolicies[t] = req.param("ver")?.toIntOrNull() ?: p.version
        }
        return null
    }

    // --- live socket ---

    private fun wsInitialize(req: Request): Any {
        val account = b.session(req)?.account
        val appId = Crypto.randomString(16)
        val appSec = Crypto.randomString(16)
        s.liveKeys[appId] = appSec to account?.accountId
        val ntoken = Crypto.randomString(32)
        s.liveKeys["ntoken:$ntoken"] = appSec to account?.accountId
        return linkedMapOf(
            "appId" to appId, "appSec" to appSec, "camApiEnableConfigList" to emptyList<Any>(), "ntoken" to ntoken,
            "serverTime" to System.currentTimeMillis(), "socketIoPath" to LocalBackend.SOCKET_PATH, "ws_server_url" to b.liveSocketUrl,
        )
    }

    companion object {
        /** Milestones per achievement type (seconds for times, tokens for earnings). */
        val MILESTONES = mapOf(
            "TOTAL_LIVE_TIME" to listOf(3600.0, 36000.0, 180000.0, 360000.0),
            "SINGLE_LIVE_TIME" to listOf(1800.0, 3600.0, 7200.0, 14400.0),
            "SINGLE_EARN" to listOf(100.0, 1000.0, 5000.0, 10000.0),
            "SINGLE_EARN_RECORD" to listOf(100.0, 1000.0, 5000.0, 10000.0),
            "TOTAL_EARN" to listOf(1000.0, 10000.0, 100000.0, 1000000.0),
        )

        fun compareVersions(a: String, b: String): Int {
            val x = a.trim().removePrefix("V").removePrefix("v").split('.', '-')
            val y = b.trim().removePrefix("V").removePrefix("v").split('.', '-')
            for (i in 0 until maxOf(x.size, y.size)) {
                val p = x.getOrNull(i)?.toIntOrNull() ?: 0
                val q = y.getOrNull(i)?.toIntOrNull() ?: 0
                if (p != q) return p.compareTo(q)
            }
            return 0
        }
    }
}
