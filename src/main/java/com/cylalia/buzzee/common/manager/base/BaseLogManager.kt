/*
 * Keeps app logs in a Room table and uploads them to the server in batches. addLog stores an entry
 * only when the server's log switch is on, and every 50th saved entry triggers sendPendingLogs.
 * startSession also schedules LogSendRunnable, which repeats sendPendingLogs at an interval set by
 * the network type. sendPendingLogs trims the table, groups rows by decrypted user, and sends each
 * group through LogManagerModel.sendExceptionLog. The counter, session id, task and feature map
 * live in the companion, so all instances share them.
 */
package com.cylalia.buzzee.common.manager.base

import app.tasks.TaskRunner
import android.net.ConnectivityManager
import android.text.TextUtils
import com.component.dxhyttoutils.lib.utils.HyttoIdUtils
import com.component.dxutilcode.lib.utils.GsonUtils
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.component.dxutilcode.lib.utils.Utils
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.room.base.BaseEntity
import com.cylalia.base.utils.SP
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.entity.LogType
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.model.LogConfigCallback
import com.cylalia.buzzee.common.model.LogManagerModel
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.utils.AESUtil

open class BaseLogManager {

    companion object {

        /**
         * Server feature switches, filled by updateConfig or read back lazily from MMKV by
         * getFeaturesConfig.
         */
        @JvmField
        var featuresConfig: HashMap<String, Int> = hashMapOf()
        @JvmField
        var sessionId: String? = null
        @JvmField
        var sessionKey: String? = null
        @JvmField
        var userIdKey: String? = null

        @JvmStatic
        fun setUserIdKey(key: String?) {
            userIdKey = key
        }

        /** The device id the logs are sent under (userIdKey). */
        @JvmStatic
        fun getUserId(): String? = userIdKey

        /** Sent with the exception log; nothing sets it yet. */
        @JvmField
        var openId: String? = null

        /**
         * Counts entries saved since the last startSession; it decides when addLog forces a batch
         * send.
         */
        @JvmField
        var logCounter = 0
        /**
         * Created once by startSession and reused by every later session.
         */
        @JvmField
        var sendLogTask: java.lang.Runnable? = null

        /**
         * 定义日志批量发送的大小
         */
        private const val LOG_BATCH_SIZE = 50

        /**
         * 30 000 ms, used on Wi-Fi; the other value is 4 × 30 000 = 120 000 ms, used on any other
         * network or with none.
         */
        private const val LOG_INTERVAL_LONG = (1000 * 30).toLong()
        private const val LOG_INTERVAL_SHORT = LOG_INTERVAL_LONG * 4

        @JvmStatic
        fun getFeaturesConfig(): HashMap<String, Int> {
            try {
                // An empty map counts as not loaded, so each call reads storage again until a
                // non-empty config has been saved. A parse failure is printed and leaves the map
                // as it was.
                if (featuresConfig.size == 0) {
                    //特征配置kv读取
                    featuresConfig = GsonUtils.a().fromJson(
                        SP.getInstance().mmkv.decodeString("sp_features_config", ""),
                        HashMap::class.java
                    ) as HashMap<String, Int>
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (featuresConfig == null) {
                featuresConfig = hashMapOf()
            }
            return featuresConfig
        }

        /**
         * 按用户分组日志数据
         * @param logList 日志列表
         * @return 按用户分组的日志数据HashMap
         */
        @JvmStatic
        fun groupLogsByUser(logList: MutableList<LogType>): HashMap<String, MutableList<LogType>> {
            val result = hashMapOf<String, MutableList<LogType>>()

            // Each log's userId holds the locally encrypted email set by addLog. When it decrypts
            // to empty, the current user's email is used instead.
            logList.forEach { log ->
                // 解密用户账号
                val decodeUserEmail = AESUtil.decryptLocal(log.userId)
                val email = if (TextUtils.isEmpty(decodeUserEmail)) {
                    LogManagerModel.getUserEmail2()
                } else {
                    decodeUserEmail
                }

                val userLogs = result.getOrPut(email) { mutableListOf() }
                // The mutation is visible to the caller's list. The account travels as the group
                // key rather than inside each serialized entry.
                log.userId = null
                userLogs.add(log)
            }
            return result
        }

        @JvmStatic
        fun getLogIntervalMillis():Long{
            var intervalLong = false
            val connectivityManager = Utils.a().getSystemService("connectivity") as ConnectivityManager?
            connectivityManager?.let {
                val info = it.activeNetworkInfo
                if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
                    intervalLong = true
                }
            }
            return if (intervalLong) LOG_INTERVAL_LONG else LOG_INTERVAL_SHORT
        }

        /**
         * 记录日志信息,并上传服务端
         */
        @JvmStatic
        fun reportEvent(logMsg: String) {
            // Sends one event at once under tag "S0006". It skips the database, the log switch and
            // the batching.
            val logType = LogType("S0006", logMsg)
            logType.roomId = null
            val list = java.util.ArrayList<BaseEntity>()
            list.add(logType)
            LogManagerModel.sendExceptionLog(LogManagerModel.getUserEmail2(), GsonUtils.c(list), ReportLogCallback())
        }
    }


    /**
     * Takes the server's log feature switches: keeps and stores them (read back by
     * getFeaturesConfig), and opens log saving (MMKVStore.mIsLogOpen, read by addLog) when the
     * config enables logging ("logEnable").
     */
    fun updateConfig(config: HashMap<String, Int?>) {
        // Null values are dropped from the in-memory map, but the full config, nulls included, is
        // what gets stored.
        @Suppress("UNCHECKED_CAST")
        featuresConfig = HashMap(config.filterValues { it != null }) as HashMap<String, Int>
        SP.getInstance().mmkv.encode("sp_features_config", GsonUtils.c(config))
        val logEnable = (config as Map<String, Any?>)["logEnable"]
        // Both true and numeric 1 turn logging on. For example, {"logEnable":1} or
        // {"logEnable":1.0} gives "1", while an absent or 0 value gives "0".
        MMKVStore.mIsLogOpen = if (logEnable == true || (logEnable as? Number)?.toInt() == 1) "1" else "0"
    }

    /**
     * 日志保存
     */
    fun addLog(tag: String?, msg: String) {
        // An empty or null tag, or a closed switch, discards the message with no side effects.
        if (!TextUtils.isEmpty(tag) && MMKVStore.mIsLogOpen == "1") {
            // 处理日志内容（替换特殊字符）
            LogUtils.a("日志Tag=$tag  addLog: 日志内容=$msg")
            val logContent = msg.replace("&", "#")
            LogUtils.a("save log to db：$tag  $logContent")
            //创建数据库对象
            val logType = LogType(tag, logContent).apply {
                roomId = null
                // Stored encrypted so that groupLogsByUser can later split the rows by account.
                userId = AESUtil.encryptLocal(LogManagerModel.getUserEmail2())
            }
            //日志保存
            DbRoom.getCommonInstance().logTypeDao().add(logType)

            // 日志计数器+1，每达到指定批量大小（默认50条）触发一次批量发送
            logCounter++
            if (logCounter % LOG_BATCH_SIZE == 0) {
                sendPendingLogs()
            }
            // 50000 is a multiple of 50, so the reset does not shift the every-50 send cadence.
            if (logCounter >= 50000) {
                logCounter = 0
            }
        }
    }

    /**
     * 初始化日志会话并启动定时发送
     */
    fun startSession() {
        //日志标志ID 读取缓存
        val sessionIdKv = SP.getInstance().mmkv.decodeString("sp_log_session_id", "")
        synchronized(HyttoIdUtils::class.java) {
            HyttoIdUtils.initId(sessionIdKv)
        }
        // The session id comes from HyttoIdUtils after it has been seeded with the cached value.
        sessionId = HyttoIdUtils.getID()
        HyttoIdUtils.setId(AppHelper())
        logCounter = 0
        ThreadUtils.a.removeCallbacks(sendLogTask)
        if (sendLogTask == null) {
            // The cast requires this instance to be a LogManager; any other subclass fails here
            // with a ClassCastException.
            sendLogTask = LogSendRunnable(this as LogManager)
        }
        // The first periodic send comes one interval after the session starts, i.e. 30 s on Wi-Fi
        // and 120 s otherwise.
        ThreadUtils.a.postDelayed(sendLogTask!!, getLogIntervalMillis())

        ThreadUtils.c(TaskRunner(this, 5), 5000)
        // The server's log switches (LogConfigCallback hands them to updateConfig), asked with
        // that first send, once App has set the hosts.
        ThreadUtils.c({ NetworkUtil.getInstance().executeGet(NetConfig.LOG_FEATURES_CONFIG, LogConfigCallback()) }, 5000)
    }

    /**
     * 列表超过 batchSize 条时，从末尾移出至多 batchSize 条保留在数据库中，其余从数据库删除
     */
    @Synchronized
    fun deleteOldestLogs(
        batchSize: Int,
        logs: MutableList<LogType>?
    ) {
        // With 30 logs and a batch size of 50 nothing happens. With 70, the inner check stops
        // removal once the size is 50, so 20 are removed from the end. The first 50 stay in the
        // list and are deleted from the table, and the removed 20 stay stored. With 120, 50 are
        // removed and the remaining 70 are deleted.
        if (logs == null || logs.size <= batchSize)
            return
        for (i in 0 until batchSize) {
            if (logs.size > batchSize) {
                logs.removeAt(logs.size - 1)
            }
        }
        if (logs.size > 0) {
            DbRoom.getCommonInstance().logTypeDao().delete(logs)
        }
    }

    /**
     * 批量发送日志
     */
    @Synchronized
    fun sendPendingLogs() {
        val logTypes = DbRoom.getCommonInstance().logTypeDao().findAll()
        // The rows left in the list are already gone from the table when they are sent. Rows moved
        // out of the list wait for a later cycle.
        deleteOldestLogs(LOG_BATCH_SIZE, logTypes)
        logTypes?.let {
            var maps = groupLogsByUser(logTypes)
            for (map in maps) {
                val userEmail = map.key
                val logList = map.value
                val logContent = GsonUtils.c(logList)
                LogUtils.a("sendLog___接口日志发送中: $logContent")
                LogManagerModel.sendExceptionLog(userEmail,logContent, object : ResponseCallback<String>() {
                    override fun onSuccess(data: String) {
                        LogUtils.a("sendMultiLog: 接口发送日志成功: $data")
                        // Removes only this user's group after a successful upload.
                        DbRoom.getCommonInstance().logTypeDao().delete(logList)
                    }

                    override fun onError(e: NetException) {
                        LogUtils.a("sendMultiLog: 接口发送日志失败__code: ${e.code}, message: ${e.message}")
                        // Trims the whole shared list by up to 20 more and deletes the rest from
                        // the table. Each failing group does this again on the same list.
                        deleteOldestLogs(20, it)
                    }
                })
            }
            LogUtils.a("sendMultiLog____email:${maps.keys}")
        }
    }


}
