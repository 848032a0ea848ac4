/*
 * Extension helpers for TextView: an enabled/disabled look, a cycling ellipsis, compound drawable
 * sizing, and three countdowns. One countdown uses a framework CountDownTimer cancelled through
 * the lifecycle owner. The other two run coroutines in a lifecycle scope, so they stop when that
 * scope is cancelled. Each countdown disables the view while ticking and re-enables it when it
 * ends normally.
 */
package com.cylalia.buzzee.common.ktx

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylalia.buzzee.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**按是否可用设置字体颜色、背景与点击状态*/
fun TextView.setEnabledStyle(enabled: Boolean) {
    setTextColor(
        ContextCompat.getColor(
            context,
            if (enabled) R.color.white else R.color.white40
        )
    )
    isClickable = enabled
    isEnabled = enabled
    setBackgroundResource(
        if (enabled) R.drawable.common_shape_base_btn_enble else R.drawable.common_shape_base_btn_disable
    )
}

/**每秒循环切换文本中省略号的点数*/
fun AppCompatTextView.loading(lifecycleScope: LifecycleCoroutineScope) {
    // count cycles 0, 1, 2. 0 shows one dot padded with spaces, 1 shows two dots plus a space, and
    // 2 shows the source unchanged, so the text width stays the same. If the source has no "..."
    // the text never changes.
    var count = 0
    var source = textString()
    lifecycleScope.launch(Dispatchers.Main) {
        flow {
            // Int.MAX_VALUE * 1000L / 1000 is just Int.MAX_VALUE, so in practice this loops until
            // the scope is cancelled.
            repeat((Int.MAX_VALUE * 1000L / 1000).toInt()) { num ->
                emit(num)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onEach {
                if (count >= 3) {
                    count = 0
                }
                this@loading.text = when (count) {
                    0 -> {
                        source.replace("...", ".  ")
                    }
                    1 -> {
                        source.replace("...", ".. ")
                    }
                    else -> {
                        source
                    }
                }
                count++
            }.launchIn(lifecycleScope)
    }
}

fun AppCompatTextView.setDrawableBounds(w: Int, h: Int, vararg directions: Int) {
    // Indices are 0 left, 1 top, 2 right, 3 bottom, and any direction outside 0..3 throws. The
    // bounds set here are applied as they are, unlike the intrinsic-bounds variant.
    val drawables: Array<out Drawable?> = compoundDrawables
    for (direction in directions) {
        var drawable: Drawable? = drawables[direction]
        if (null != drawable) {
            drawable.setBounds(0, 0, w, h)
            setCompoundDrawables(
                if (direction == 0) drawable else drawables[0],
                if (direction == 1) drawable else drawables[1],
                if (direction == 2) drawable else drawables[2],
                if (direction == 3) drawable else drawables[3]
            )
        }
    }
}


fun TextView.setDrawablesIntrinsicBounds(left: Int = 0, top: Int = 0, right: Int = 0) {
    // Arguments are drawable resource ids, where 0 means none; the bottom drawable is always
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, 0)
}


fun AppCompatTextView.startCountDown(
    lifecycleOwner: LifecycleOwner,
    second: Int,
    onTick: (view: TextView, second: Int) -> Unit,
    onFinish: (view: TextView) -> Unit
) {
    val timer = object : CountDownTimer(second * 1000L, 1000) {
        override fun onFinish() {
            this@startCountDown.isEnabled = true
            onFinish.invoke(this@startCountDown)
        }

        override fun onTick(millisUntilFinished: Long) {
            this@startCountDown.isEnabled = false
            // Ticks can arrive slightly late, so 59,980 ms gives 59.98, which rounds to 60 rather
            // than truncating to 59.
            val secondLeft = (millisUntilFinished / 1000.0f).roundToInt()
            onTick.invoke(this@startCountDown, secondLeft)
        }
    }
    timer.start()
    // 页面销毁时取消倒计时
    lifecycleOwner.doOnLifecycle(onDestroy = {
        timer.cancel()
    })
}

fun AppCompatTextView.startCountDown(
    lifecycleScope: LifecycleCoroutineScope,
    onTick: (view: TextView, second: Int) -> Unit,
    onFinish: (view: TextView) -> Unit = {}
) {
    lifecycleScope.launch {
        flow {
            val FIRST_SECOND = 60
            // Starting at 61 makes the first pre-decrement emit 60 with no delay. Then 59 down to
            // 0 follow one second apart, for 61 values in total.
            var virtualSecond = FIRST_SECOND + 1
            while (virtualSecond > 0) {
                if (virtualSecond != FIRST_SECOND + 1) {
                    delay(1000)
                }
                emit(--virtualSecond)
            }
        }.flowOn(Dispatchers.Default).onStart {
            this@startCountDown.isEnabled = false
        }.onCompletion {
            this@startCountDown.isEnabled = true
            onFinish(this@startCountDown)
        }.collect {
            onTick(this@startCountDown, it)
        }
    }
}

suspend fun TextView.startCountDown2(
    secondInFuture: Int,
    onTick: (TextView, Int) -> Unit,
    onFinish: (TextView) -> Unit
) {
    // The view must already be attached with a lifecycle owner, or !! throws. The function returns
    // as soon as the coroutine is launched.
    val lifecycleScope = findViewTreeLifecycleOwner()!!.lifecycleScope
    lifecycleScope.launch {
        isEnabled = false
        // The range is inclusive, so there are secondInFuture + 1 ticks and one more second passes
        // after 0 before onFinish.
        for (second in secondInFuture downTo 0) {
            onTick(this@startCountDown2, second)
            delay(1000)
        }
        isEnabled = true
        onFinish(this@startCountDown2)
    }
}
