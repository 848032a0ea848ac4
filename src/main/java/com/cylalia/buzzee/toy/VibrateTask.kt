/*
 * Runs one queued vibration for the toys listed by PatternsHelper and reports each state change to
 * the UI as a ToyVibeEvent. The constructor takes a snapshot of the toy profiles and writes the
 * task duration into the shared toyVibeInfo. The OptimusTask hooks start, pause, resume, doTasking
 * and finishTask each post an event with their own ToyVibeType. doTasking picks one of three
 * Bluetooth paths: a pattern found through tokens, a special strength level, or basic level
 * values. All Bluetooth commands stop when doTasking gets zero seconds, or when finishTask finds
 * the task queue empty.
 */
package com.cylalia.buzzee.toy

import androidx.appcompat.app.AppCompatActivity
import com.allania.btservice.BleManager
import com.allania.btservice.PatternsHelper
import com.allania.btservice.ToyCommandHelper
import com.allania.btservice.bean.PatternHead
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.event.ToyVibeEvent
import com.cylalia.buzzee.common.event.ToyVibeInfo
import com.cylalia.buzzee.common.event.ToyVibeType
import com.cylalia.buzzee.common.ktx.postEvent
import com.cylalia.buzzee.common.ktx.taskNamePrefix
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.queuetask.OptimusTask
import com.cylalia.buzzee.common.queuetask.TaskPriority
import com.cylalia.buzzee.common.queuetask.TaskQueueManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import java.lang.ref.WeakReference

/**
 * The activity is held weakly so the task does not keep it alive. A non-null specialData selects
 * the special path in doTasking over levelData.
 */
class VibrateTask(
    activity: AppCompatActivity,
    private val tokens: String,
    toyVibeInfo: ToyVibeInfo,
    _levelData: BasicLevelData?, _specialData: SpecialDataBean?,
    private val duration: Long
) : OptimusTask() {

    private var isPaused = false
    /**
     * Holds milliseconds. It is derived from endTime, which only doTasking sets, so a pause
     * measures against the last doTasking call.
     */
    private var remainingTime : Long= 0
    private var endTime : Long= 0

    /**
     * Holds the last seconds value given to doTasking. resume re-posts this value.
     */
    private var vibrateTime = 0

    /**
     * This snapshot is taken once, so toys added after construction get no commands from this
     * task.
     */
    private val profiles = arrayListOf<ToyProfile>()
    /**
     * Used only for logging. A duplicate address keeps the name of the last profile.
     */
    private val addressNames = hashMapOf<String, String>()
    private val activityWeakReference = WeakReference(activity)
    private val levelData = _levelData
    private val specialData = _specialData
    private val toyVibeInfo = toyVibeInfo

    init {
        profiles.clear()
        val toys = PatternsHelper.getToyProfiles()
        profiles.addAll(toys)
        profiles.forEach {
            addressNames[it.address] = it.name
        }
        LogKit.e("OptimusTaskManager init vibe  duration: $duration")
        // Mutates the caller's ToyVibeInfo, so every event posted by this task carries this
        // duration.
        toyVibeInfo.duration = duration
    }

    override fun start() {
        if (isPaused) {
            LogKit.v("OptimusTaskManager Task is paused, skipping execution.")
            return
        }
        LogKit.e("OptimusTaskManager Task is running...")
        LogKit.e("OptimusTaskManager Toy starts to vibrate:【%s】", addressNames.toJson())
        postEvent(
            ToyVibeEvent(
                (duration / 1000).toString().toInt(),
                toyVibeInfo,
                false,
                ToyVibeType.DO_TASK,
                1
            )
        )
    }

    override fun pause() {
        isPaused = true
        remainingTime = endTime - System.currentTimeMillis()

        // A pause posts the same finished event as finishTask, and resume later re-posts DO_TASK
        // with the stored vibrateTime.
        postEvent(
            ToyVibeEvent(
                0,
                toyVibeInfo,
                true,
                ToyVibeType.FINISH_TASK,
                1
            )
        )
        LogKit.e("OptimusTaskManager ${getTaskName()} pause: $vibrateTime")
    }

    override fun resume() {
        postEvent(
            ToyVibeEvent(
                vibrateTime,
                toyVibeInfo,
                false,
                ToyVibeType.DO_TASK,
                1
            )
        )
        LogKit.e("OptimusTaskManager ${getTaskName()} resume: $vibrateTime")
        // The flag clears only after the event is posted, and start skips execution while it is
        // set.
        isPaused = false
    }

    override fun doTasking(vibrateTime: Int) {
        this.vibrateTime = vibrateTime

        postEvent(
            ToyVibeEvent(
                vibrateTime,
                toyVibeInfo,
                false,
                ToyVibeType.DO_TASKING,
                1
            )
        )

        // For example, vibrateTime 5 gives an end 5000 ms from now.
        endTime = System.currentTimeMillis() + vibrateTime * 1000L
        if (specialData != null) {
            // If the activity is gone or not alive, no special command is sent, though the
            // DO_TASKING event was already posted.
            activityWeakReference.get()?.let { activity ->
                if (ContextChecker.checkAlive(activity)) {
                    val patterns = arrayListOf<String>()
                    // Every token entry equal to tokens replaces patterns, so the last match in
                    // map iteration order wins.
                    PatternsHelper.getTokenMap().forEach {
                        val key = it.key
                        if (it.value == tokens) {
                            val value = PatternsHelper.getPatternMap()[key] ?: ""
                            if (value.isEmpty()) return@forEach
                            // Keep the part after "#", without the last character
                            var pattern: String =
                                value.substring(value.indexOf("#") + 1, value.length - 1)
                            pattern = pattern.replace(Regex("\\s"), "")
                            LogKit.e("getPattern pattern: $pattern")
                            patterns.clear()
                            patterns.addAll(
                                pattern.split(PatternHead.DATA_SPLIT_VALUE)
                                    .toMutableList()
                            )
                        }
                    }
                    LogKit.e("getPattern patterns: ${JSONUtils.toJsonString(patterns)}")
                    if (patterns.isNotEmpty()) {
                        // One millisecond is taken off before truncating, so 10000 ms sends 9
                        // seconds and 10500 sends 10.
                        ToyCommandHelper.sendSpecialCommand(
                            activity,
                            ((duration - 1) / 1000).toString().toInt(),
                            patterns.toMutableList()
                        ) {
                            // The callback repeats the token scan to get the head before "#", then
                            // builds commands from the string it receives. It returns that string,
                            // or "" when it is null.
                            var patternHead = ""
                            PatternsHelper.getTokenMap().forEach {
                                val key = it.key
                                if (it.value == tokens) {
                                    val value = PatternsHelper.getPatternMap()[key] ?: ""
                                    if (value.isNotEmpty()) {
                                        patternHead =
                                            value.substring(0, value.indexOf("#"))
                                    }
                                }
                            }
                            LogKit.e("getPattern PatternHead: $patternHead")
                            val commandList: MutableList<String> =
                                PatternHead(patternHead).createCommands(it ?: "")
                            if (commandList.isNotEmpty()) {
                                ToyCommandHelper.sendCommandList(
                                    commandList
                                )
                            }
                            it ?: ""
                        }
                    } else {
                        // A missing or non-numeric level falls back to 5, and each toy gets its
                        // own strength from the session.
                        val value = specialData.obj.level?.toIntOrNull() ?: 5
                        profiles.forEach{
                            ToyCommandHelper.sendCommandsWithValue(
                                WearData.getInstance().toySession.getSpecialStrength(it.address, value),
                                it.address
                            )
                        }
                    }
                }
            }
        } else {
            profiles.forEach {
                val address = it.address
                // Every toy receives the same level values, and a null levelData sends an empty
                // map.
                val values = levelData?.vibrateValues() ?: mutableMapOf()
                ToyCommandHelper.sendVibrateCommands(address = address, vibrateValues = values)
            }
        }
        LogKit.e("OptimusTaskManager doTasking to vibrate:【%s】 time: 【%s】", addressNames.toJson(), vibrateTime)
        // Zero seconds means the run has ended, so commands sent above are stopped at once.
        if (vibrateTime == 0) {
            BleManager.getInstance().commandMgr.stopAllCommands()
        }
    }

    override fun getPriority(): TaskPriority = TaskPriority.LOW

    override fun getTaskName(): String = "${taskNamePrefix()}_normal"

    override fun isPaused(): Boolean = isPaused

    override fun getRemainingTime(): Long = remainingTime

    override fun setRemainingTime(remainingTime: Long) {
        this.remainingTime = remainingTime
    }

    override fun getDuration(): Long = duration

    override fun finishTask() {
        postEvent(
            ToyVibeEvent(
                0,
                toyVibeInfo,
                true,
                ToyVibeType.FINISH_TASK,
                1
            )
        )
        LogKit.e("OptimusTaskManager finishTask stop vibrating:【%s】", addressNames.toJson())
        LogKit.e("OptimusTaskManager getTaskQueue:【%s】", TaskQueueManager.getTaskQueue().size)
        // Commands stop only when no other task is queued, so a waiting task's vibration is not
        // interrupted.
        if (TaskQueueManager.getTaskQueue().isEmpty()) {
            BleManager.getInstance().commandMgr.stopAllCommands()
        }
    }

}
