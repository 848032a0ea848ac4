/*
 * A Runnable that stores an integer selector and two untyped arguments, and on run() casts those
 * arguments to the types its selected case expects before passing them to one static helper. The
 * secondary constructor fixes the selector at 9 and stores its arguments in swapped order.
 * Selector 15 carries its own inline logic. It stores a listener, then checks the app locale and
 * the telephony operators in turn, reports the first reason that matches, and posts another
 * runnable when none does. Any selector not listed, such as 18, falls to the branch that removes
 * an ImageView from a ViewGroup.
 */
package androidx.camera.core.impl.utils

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.camera2.interop.b_2
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenReason
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxfunctionkits.IForbiddenListener
import com.component.dxutilcode.lib.utils.LanguageUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.component.dxutilcode.lib.utils.Utils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.allania.landenex.ui.dialog.navmore.NavMoreFragment
import com.allania.landenex.ui.widget.MaskPlatformView
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.lzf.easyfloat.core.TouchUtils
import com.cylalia.buzzee.common.network.RequestInterceptor
import java.util.concurrent.CountDownLatch
import kotlin.text.StringsKt

/**
 * The types of b and c are not checked when the object is built. A wrong pairing only shows up as
 * a ClassCastException when run() reaches the cast, and that may happen on whichever thread
 * executes the runnable.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * The runnable goes into b and the queue into c, so case 9 casts c to DispatchQueue and b to
     * Runnable, the reverse of the parameter order here.
     */
    constructor(queue: DispatchQueue, runnable: Runnable) : this(9, runnable, queue)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch casts both fields unconditionally. A null in a field that is cast to a
        // non-null type throws a NullPointerException instead of reaching the helper.
        when (this.a) {
            0 -> Threads.a(this.b as Runnable, this.c as CountDownLatch)
            1 -> AudioSource.h(this.b as AudioSource, this.c as BufferProvider<InputBuffer>)
            2 -> AudioSource.d(this.b as AudioSource, this.c as CallbackToFutureAdapter.Completer<Void>)
            3 -> AudioSource.a(this.b as AudioSource, this.c as AudioSource.AudioSourceCallback)
            4 -> AudioSource.l(this.b as AudioSource.AudioSourceCallback, this.c as Throwable)
            5 -> ViewTransition.a(this.b as ViewTransition, this.c as Array<View>)
            6 -> ResourcesCompat.FontCallback.b(this.b as ResourcesCompat.FontCallback, this.c as Typeface)
            7 -> FragmentStrictMode.b(this.b as FragmentStrictMode.Policy, this.c as Violation)
            8 -> FragmentStrictMode.a(this.b as String, this.c as Violation)
            9 -> DispatchQueue.a(this.c as DispatchQueue, this.b as Runnable)
            10 -> ProfileInstallerInitializer.a(this.b as ProfileInstallerInitializer, this.c as Context)
            11 -> `MultiInstanceInvalidationClient$callback$1`.e(this.b as MultiInstanceInvalidationClient, this.c as Array<String>)
            12 -> TransactionExecutor.a(this.b as Runnable, this.c as TransactionExecutor)
            13 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(this.b as ExtensionEmbeddingBackend.SplitListenerWrapper, this.c as List<SplitInfo>)
            14 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(this.b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, this.c as WindowLayoutInfo)
            15 -> {
                val iForbiddenListener = this.b as IForbiddenListener
                val appCodeType = this.c as AppCodeType
                // The listener is stored in the static field before any check runs, so it stays
                // set even when no reason is found.
                ForbiddenUseApp.forbiddenListener = iForbiddenListener
                // Checks language, then country, then the SIM and network operators against the forbidden list
                val language: String = LanguageUtils.getAppLocale().toLanguageTag()
                // The full language tag is tested against "zh-Hans" and "zh-CN" by two different
                // string helpers. Either match counts as forbidden by language.
                val isLanguageForbidden = StringsKt.B(language, "zh-Hans") || StringsKt.j(language, "zh-CN")
                ForbiddenUseApp.log("isLanguageForbidden == $isLanguageForbidden  ; language == $language")
                // The checks are nested, so only the first match is reported and the later checks
                // are skipped. A device whose language matches never has its country or operators
                // read.
                if (isLanguageForbidden) {
                    ForbiddenUseApp.notifyForbidden(appCodeType, ForbiddenReason.LANGUAGE)
                } else {
                    // The locale is fetched again instead of reusing the one used for the language
                    // tag. The country code is its own field, so this catches a locale whose
                    // language passed but whose region is listed.
                    val country: String = LanguageUtils.getAppLocale().country
                    val isCountryForbidden = StringsKt.j(country, "CN")
                    ForbiddenUseApp.log("isCountryForbidden == $isCountryForbidden  ; country == $country")
                    if (isCountryForbidden) {
                        ForbiddenUseApp.notifyForbidden(appCodeType, ForbiddenReason.REGION)
                    } else {
                        // "phone" is the telephony service name, so this cast holds on devices
                        // that provide that service. A match on either the SIM operator or the
                        // network operator is enough. For example, a device roaming on a listed
                        // network is reported even when its SIM operator is not listed.
                        val telephonyManager = Utils.getApp().getSystemService("phone") as TelephonyManager
                        val simOperator = telephonyManager.simOperator
                        val forbiddenOperators = ForbiddenUseApp.forbiddenOperators
                        val isSimForbidden = forbiddenOperators.contains(simOperator)
                                || forbiddenOperators.contains(telephonyManager.networkOperator)
                        // The log line queries both operator values again instead of reusing the
                        // values just read.
                        ForbiddenUseApp.log("isSIMForbidden == " + isSimForbidden + "  ; simOperator == " + telephonyManager.simOperator + " ; networkOperator == " + telephonyManager.networkOperator + " ; ")
                        if (isSimForbidden) {
                            ForbiddenUseApp.notifyForbidden(appCodeType, ForbiddenReason.MOBILE_NETWORK)
                        } else {
                            // This is the only outcome that does not call notifyForbidden. It
                            // posts a runnable built with false and null.
                            ThreadUtils.post(b_2(false, null))
                        }
                    }
                }
            }
            16 -> JobInfoSchedulerService.a(this.b as JobInfoSchedulerService, this.c as JobParameters)
            17 -> RemovalListeners.a(this.b as RemovalListener<Any?, Any?>, this.c as RemovalNotification<Any?, Any?>)
            19 -> NavMoreDialogFragment.applyMaskView(this.b as MaskPlatformView, this.c as NavMoreDialogFragment)
            20 -> NavMoreFragment.applyMaskView(this.b as MaskPlatformView, this.c as NavMoreFragment)
            21 -> {
                val createCallback = this.b as FloatingWindowHelper.CreateCallback
                val floatingWindowHelper = this.c as FloatingWindowHelper
                // Creation always ends in a NullPointerException
                try {
                    TouchUtils(null, null)
                    throw NullPointerException()
                } catch (e: Exception) {
                    throw NullPointerException()
                }
            }
            22 -> RequestInterceptor.printLog(this.b as String, this.c as String)
            else -> (this.b as ViewGroup).removeView(this.c as ImageView)
        }
    }
}
