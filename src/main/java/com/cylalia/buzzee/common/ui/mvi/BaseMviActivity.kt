/*
 * Connects an MVI view model to the Android activity lifecycle. In onCreate, the subclass's
 * initView runs first. Then state and single-event flows are collected only while the activity is
 * at least STARTED, and every intent the view emits is forwarded to the view model. Delayed
 * runnables go on a shared main handler, and keyboard calls go to AppHelper.
 */
package com.cylalia.buzzee.common.ui.mvi

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.input.AppHelper
import com.component.mvi.base.MviIntent
import com.component.mvi.base.MviSingleEvent
import com.component.mvi.base.MviView
import com.component.mvi.base.MviViewModel
import com.component.mvi.base.MviViewState
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.BundleAction
import com.cylalia.base.action.ClickAction
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseMviActivity<I : MviIntent, S : MviViewState, E : MviSingleEvent, VM : MviViewModel<I, S, E>> :
    AppCompatActivity(), MviView<I, S, E>, ActivityAction, ClickAction,
    HandlerAction, BundleAction, ToastAction, KeyboardAction {

    /**
     * Read in onCreate right after initView, so it must already be usable then.
     */
    abstract val viewModel: VM

    abstract fun initView()

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any flow is collected, so views exist before the first render.
        initView()

        val stateFlow = viewModel.stateFlow()
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and started again on the next start,
            // so render never runs while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Timber.Forest.d("Start collecting ${this@BaseMviActivity}" +
                        " ${Lifecycle.State.STARTED}...")
                stateFlow.collect {
                    render()
                }
            }
        }

        val eventFlow = viewModel.singleEventFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Timber.Forest.d("Start collecting ${this@BaseMviActivity}" +
                        " ${Lifecycle.State.STARTED}...")
                eventFlow.collect {
                    // Each emitted event triggers handleSingleEvent; collection pauses with the
                    // lifecycle, just like the state collector.
                    handleSingleEvent()
                }
            }
        }

        val intents = intents()

        // Launched straight in lifecycleScope, so intents are forwarded from creation until
        // destruction, including while stopped.
        intents
            .onEach { viewModel.processIntent(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Empty default; subclasses override it to react to clicks.
     */
    override fun onClick(view: View?) {

    }

    // This activity is the token, so its queued runnables can be removed together.
    final override fun postDelayed2(runnable: Runnable, delayMillis: Long): Boolean {
        // delayMillis is added to the current uptime, so the runnable runs after the delay.
        return HandlerAction.mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)
    }

    /**
     * Open, so a subclass can replace the AppHelper call.
     */
    open fun showKeyboard(view: View) {
        AppHelper.showKeyboard(view)
    }

    open fun hideKeyboard(view: View) {
        AppHelper.hideKeyboard(view)
    }

    open fun toggleSoftInput(view: View) {
        AppHelper.toggleKeyboard(view)
    }

}
