/*
 * Runs one of seven actions on a single target, chosen by kind each time run() is called. Kinds 0
 * to 5 cast target to a specific type, and any other value treats it as a BannerViewPager. If
 * target does not match its kind, run() throws ClassCastException before the action starts. The
 * actions include a frame-forwarding loop, a tunnel close request, splash navigation and a log
 * upload.
 */
package app.tasks

import android.util.Log
import com.component.dxutilcode.lib.utils.LogUtils
import com.pedro.encoder.input.audio.MicrophoneManager
import com.pedro.encoder.input.decoder.BaseDecoder
import com.pedro.encoder.input.gl.render.filters.`object`.SurfaceFilterRender
import com.pedro.rtmp.utils.socket.TcpTunneledSocket
import com.landenex.SplashActivity
import com.cylalia.buzzee.common.datasource.acceptedProtocols
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
import com.zhpan.bannerview.BannerViewPager
import java.io.IOException

/**
 * Both target and kind are fixed at construction, so every run() call on one instance repeats the
 * same action.
 */
class TaskRunner(@JvmField val target: Any, kind: Int) : Runnable {

    /**
     * 0:MicrophoneManager;
     * 1:BaseDecoder;
     * 2:SurfaceFilterRender;
     * 3:TcpTunneledSocket;
     * 4:SplashActivity;
     * 5:BaseLogManager;
     * 其他:BannerViewPager
     */
    @JvmField
    val kind = kind

    override fun run() {
        when (kind) {
            0 -> {
                val microphone = target as MicrophoneManager
                // Loops while microphone.f stays true; a null frame is skipped and polling resumes
                // at once, so the loop ends only when f turns false.
                while (microphone.f) {
                    val frame = microphone.c()
                    if (frame != null) {
                        // Frames reach microphone.c.a one at a time, in the order they are read.
                        microphone.c.a(frame)
                    }
                }
            }

            1 -> {
                // The cast only checks the type and throws ClassCastException if kind 1 was paired
                // with another target.
                target as BaseDecoder
                try {
                    throw NullPointerException()
                } catch (e: IllegalStateException) {
                    Log.i(null, "Decoding error", e)
                } catch (e: NullPointerException){
                    Log.i(null, "Decoder maybe was stopped")
                    Log.i(null, "Decoding error", e)
                }
            }
            2 -> {
                val render = target as SurfaceFilterRender
                val texture = render.D
                render.F.a()
            }
            3 -> {
                //send close request
                val socket = target as TcpTunneledSocket
                try {
                    // The path is built from socket.g before the finally block clears it; for
                    // example, g = "abc" gives "close/abc".
                    val request = "close/" + socket.g
                    // Sends the close path with a one-byte body containing 0, together with
                    // socket.d.
                    socket.i(request, byteArrayOf(0), socket.d)
                    Log.i(socket.e, "Close success")
                } catch (e: IOException) {
                    Log.e(socket.e, "Close request failed: ${e.message}")
                } finally {
            // Runs whether the send succeeded or threw, so socket.i goes to 0 and socket.g is
            // emptied either way; exceptions other than IOException still propagate after this
            // reset.
            socket.i.set(0L)
            socket.g = ""
                }
            }
            4 -> {
                val activity = target as SplashActivity;
                    // Only a logged-in user with a non-empty accepted-protocol list goes to the
                    // agreement screen; every other case opens AppMainActivity.
                    if (isLoggedIn() && acceptedProtocols().isNotEmpty()) {
                        // The cast requires acceptedProtocols() to return an ArrayList at runtime;
                        // the list is passed under extras_new_policy_data.
                        val newPolicies = acceptedProtocols() as ArrayList<ProtocolHasAccept>
                        navigateTo(
                            path = "/login/activity/AgreePolicyActivity",
                            pairs = arrayOf("extras_new_policy_data" to newPolicies)
                        )
                    } else {
                        navigateTo(path = "/app/activity/AppMainActivity")
                    }
                    // The splash screen finishes after navigation in both branches.
                    activity.finish()
            }

            5 -> {
                val manager = target as BaseLogManager
                LogUtils.a("日志__doInBackground__first")
                // Pending logs are sent on the calling thread, after the log line is written.
                manager.sendPendingLogs()
            }

            else -> {
                val pager = target as BannerViewPager<*>
                // Hands the pager to the static BannerViewPager.a.
                BannerViewPager.a(pager)
            }
        }
    }

}
