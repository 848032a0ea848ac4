/*
 * Keeps process-wide state in one Kotlin object that Java and Kotlin reach statically. Each host
 * lives in one backing field, and every alias property reads or writes that field. The environment
 * is read from storage at most once per process. All event helpers end in EventBus's default
 * instance.
 */
@file:Suppress("DEPRECATION")

package com.cylalia.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.cylalia.base.BuildConfig
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * The base layer's process-wide state: the application and its context, the build and version
 * facts, the server hosts, and the event bus the modules talk through.
 *
 * The hosts are set under the names the host configuration uses (appsHost, apps2Host,
 * multiLanguageHost, logHost, twitchIdHost, twitchApiHost, siteApiHost, siteWebHost) and read
 * under the names of their uses: the app server (APP_SERVER_HTTPS, serverUrl, baseUrl,
 * imageBaseUrl, avatarPrefix) is appsHost, the toy server is apps2Host, the translation host is
 * multiLanguageHost, the Twitch OAuth and API hosts are twitchIdHost and twitchApiHost, the cam101
 * articles API is siteApiHost and its web pages (webBaseUrl) are siteWebHost.
 */
object WearUtil {

    /**
     * Reading app, context or appContext before init throws, which is why versionName,
     * getSoftwareVersionCode, init() and setupActivity check isInitialized first.
     */
    lateinit var app: Application

    lateinit var context: Context

    lateinit var appContext: Context

    // ---- hosts, stored under the names the Java readers use ----

    @JvmField
    var appsHost: String = ""

    @JvmField
    var toyHost: String = ""

    @JvmField
    var translationHost: String = ""

    @JvmField
    var logHost: String = ""

    @JvmField
    var twitchOauthHost: String = ""

    @JvmField
    var twitchBaseHost: String = ""

    @JvmField
    var cam101BaseHost: String = ""

    @JvmField
    var siteWebHost: String = ""

    /**
     * An alias with no backing field of its own: apps2Host = "a" sets toyHost, and then apps2Host
     * and apps2Url both read "a". The four aliases below work the same way.
     */
    var apps2Host: String
        get() = toyHost
        set(value) {
            toyHost = value
        }

    var multiLanguageHost: String
        get() = translationHost
        set(value) {
            translationHost = value
        }

    var twitchIdHost: String
        get() = twitchOauthHost
        set(value) {
            twitchOauthHost = value
        }

    var twitchApiHost: String
        get() = twitchBaseHost
        set(value) {
            twitchBaseHost = value
        }

    var siteApiHost: String
        get() = cam101BaseHost
        set(value) {
            cam101BaseHost = value
        }

    /**
     * Computed on every read, so all five names follow the latest value of appsHost.
     */
    val APP_SERVER_HTTPS: String get() = appsHost
    val serverUrl: String get() = appsHost
    val baseUrl: String get() = appsHost
    val imageBaseUrl: String get() = appsHost
    val avatarPrefix: String get() = appsHost
    val webBaseUrl: String get() = siteWebHost

    // The addresses the environment dialog shows.
    val appsUrl: String get() = appsHost
    val apps2Url: String get() = apps2Host
    val multiLanguageUrl: String get() = multiLanguageHost
    val logUrl: String get() = logHost

    /**
     * null until the first read or write in this process. The getter then keeps the stored value
     * here, so storage is read at most once.
     */
    private var chosenEnvironment: Int? = null

    /**
     * The server environment: 0 default, 1 fallback, 2 production, 3 the saved custom server
     * config. The host selection reads it as APP_CONFIG. Until set in this process it is the one
     * the environment dialog stored under "wear_evn" before relaunching the app.
     */
    @JvmStatic
    var serverEnvironment: Int
        get() = chosenEnvironment ?: SP.getInstance().mmkv.decodeInt("wear_evn", 0).also { chosenEnvironment = it }
        set(value) {
            // Only memory changes: nothing is written under "wear_evn", so a fresh process reads
            // the stored value again.
            chosenEnvironment = value
        }

    var environment: Int
        get() = serverEnvironment
        set(value) {
            // environment and APP_CONFIG are further names for serverEnvironment; APP_CONFIG can
            // only be read.
            serverEnvironment = value
        }

    val APP_CONFIG: Int get() = serverEnvironment

    // ---- build and version ----

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG

    /** Crash and analytics reports are not sent from debug builds. */
    @JvmStatic
    fun isReportDisabled(): Boolean = isDebug()

    /**
     * Gives BuildConfig.VERSION_NAME in three cases: before init, when the package is not found,
     * and when the package reports a null version name, which falls through the elvis.
     */
    val versionName: String
        get() = if (!::context.isInitialized) BuildConfig.VERSION_NAME else try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: BuildConfig.VERSION_NAME

    val appVersion: String @JvmStatic get() = versionName
    val version: String get() = versionName

    @JvmStatic
    fun getSoftwareVersionCode(): Long = if (!::context.isInitialized) 0L else try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From Android P on, longVersionCode also carries the major version in its upper 32 bits.
        // Older releases only have the int versionCode, which is widened here, so 42 becomes 42L.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /**
     * lazy builds one random UUID on first use and is synchronised by default. Every caller in the
     * process gets the same id, and a new process gets a new one.
     */
    private val processRunId: String by lazy { UUID.randomUUID().toString() }

    /** The id of this run of the process, stamped on the logs it writes. */
    @JvmStatic
    fun getSpid(): String = processRunId

    // ---- application ----

    /** Binds the application; the base application calls it first thing in onCreate. */
    @JvmStatic
    fun init(application: Application) {
        app = application
        context = application.applicationContext
        appContext = application.applicationContext
    }

    /** Binds nothing new: the state is bound once by init(application). */
    @JvmStatic
    fun init() {
        // Acts only when app was assigned directly and context was not; when nothing is bound it
        // returns without binding.
        if (!::context.isInitialized && ::app.isInitialized) init(app)
    }

    @JvmStatic
    fun getApplication(): Application = app

    /**
     * BaseActivity's start: binds the context when the application did not (a screen started
     * alone), and the screen's subscribers (language change, bans, ...) join the event bus; its
     * onDestroy leaves it.
     */
    @JvmStatic
    fun setupActivity(activity: Activity) {
        // Binds only while context is unset, so an application already bound by init is kept.
        if (!::context.isInitialized) init(activity.application)
        register(activity)
    }

    // ---- events ----

    @JvmStatic
    fun register(subscriber: Any) {
        // EventBus throws on a second registration of the same subscriber, so this check turns
        // repeats into a no-op. It also throws when the subscriber has no @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun <T : Any> postEvent(event: T) {
        EventBus.getDefault().post(event)
    }

    /**
     * post, send, sendEvent and openNewDevice add nothing to postEvent, so what openNewDevice
     * opens depends on whichever subscriber takes the event.
     */
    @JvmStatic
    fun post(event: Any) = postEvent(event)

    @JvmStatic
    fun send(event: Any) = postEvent(event)

    @JvmStatic
    fun sendEvent(event: Any) = postEvent(event)

    /** Opens the new-device (toy search) flow described by the event. */
    @JvmStatic
    fun openNewDevice(event: Any) = postEvent(event)

    // ---- files ----

    /** The text of a file, or null when it cannot be read. */
    @JvmStatic
    fun readFile(path: String?): String? {
        if (path == null) return null
        val file = File(path)
        return try {
            // A directory or a missing file gives null. readText decodes UTF-8 and loads the whole
            // file at once.
            if (file.isFile) file.readText() else null
        } catch (e: Exception) {
            // Any read failure also gives null, so callers cannot tell it apart from a missing
            // file.
            null
        }
    }
}
