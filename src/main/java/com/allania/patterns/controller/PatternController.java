/*
 * Plays stored vibration patterns one step per tick on the main thread and moves through a
 * playlist. selectAndStart picks the next Pattern by play mode and calls loadPattern. loadPattern
 * gets the step text from inline data, a local file or a download, splits it into steps and posts
 * a tick that reschedules itself every tickInterval ms. A tick plays one step only while state is
 * 3, which selectAndStart sets when starting. It either sends a legacy level through BleManager or
 * builds commands with the pattern head, and it notifies the weakly held play and show listeners.
 * At the last step the tick pauses, reports progress, and 300 ms later calls selectAndStart again.
 */
package com.allania.patterns.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.component.dxutilcode.lib.utils.NumberUtils;
import com.component.dxutilcode.lib.utils.StringUtils;
import com.allania.btservice.BleManager;
import com.allania.btservice.bean.Pattern;
import com.allania.patterns.R;
import com.allania.patterns.controller.listener.IPatternManager;
import com.allania.patterns.controller.listener.IPatternPlayListener;
import com.allania.patterns.controller.listener.IPatternShowListener;
import com.allania.patterns.controller.listener.OnControlListener;
import com.allania.patterns.controller.listener.PatternManagerImpl;
import com.allania.patterns.util.WearUtils;
import com.cylalia.base.utils.JSONUtils;
import com.cylalia.base.utils.ToastUtils;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.common.ktx.ThreadsKt;
import com.cylalia.buzzee.common.language.StoreUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PatternController extends BaseController {

    /**
     * Playlist that selectAndStart picks from by index. Every entry must be a Pattern, because
     * that method casts each one.
     */
    public final ArrayList patterns = new ArrayList();
    /**
     * Milliseconds between ticks, set to 100 in the constructor, so one step plays every tenth of
     * a second. formatTime also uses it to turn step counts into seconds.
     */
    public final int tickInterval;
    /**
     * Both listener lists hold WeakReference entries. Every loop skips references whose target is
     * gone, so cleared entries are skipped but never removed.
     */
    public final ArrayList showListeners;
    public final ArrayList playListeners;
    /**
     * The current pattern's text split into per-tick step strings by loadPattern: split on commas
     * for patterns without a head, on semicolons for patterns with one.
     */
    public String[] steps;
    public List<String> commands;
    public Pattern pattern;
    /**
     * Index of the next step to play. loadPattern resets it to 0 and each playing tick that
     * reaches the end advances it by one.
     */
    public int stepIndex;
    /**
     * Position of the current pattern in patterns, used as the base for the next sequential or
     * repeat pick.
     */
    public int patternIndex;
    /**
     * Set when the current pattern could not be loaded. selectAndStart then forces an offset of 1,
     * so repeat mode does not pick the failing pattern again. It is cleared once loading gets past
     * the data checks.
     */
    public boolean loadFailed;
    /**
     * Tick loop for the loaded pattern, replaced by a new one on every loadPattern call.
     */
    public Runnable playTask;
    public final Handler handler;


    @Override
    public final void pause() {
        // The code after this call runs even when the base pause returned early because state was
        // already 4. So BLE commands are stopped and onShowStop is sent on every call.
        super.pause();
        BleManager.getInstance().commandMgr.stopAllCommands();
        Iterator iterator = this.showListeners.iterator();

        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            if (reference.get() != null) {
                ((IPatternShowListener) reference.get()).onShowStop();
            }
        }


    }

    /**
     * Loads the current pattern's steps and starts a fresh tick loop. Data comes from the
     * pattern's inline data, its local file, or a download by id and path, in that order of
     * preference. A failed load sets loadFailed and moves to another pattern. A download returns
     * at once and is finished in its listener, which calls this method again.
     */
    public final void loadPattern() {
        // Without a current pattern nothing is notified or changed.
        if (pattern == null) return;

        Iterator playIterator = this.playListeners.iterator();

        while (playIterator.hasNext()) {
            Reference reference = (WeakReference) playIterator.next();
            if (reference.get() != null) {
                ((IPatternPlayListener) reference.get()).onPatternLoading();
            }
        }

        Iterator showIterator = this.showListeners.iterator();

        while (showIterator.hasNext()) {
            Reference reference = (WeakReference) showIterator.next();
            if (reference.get() != null) {
                ((IPatternShowListener) reference.get()).onShowUpdate();
            }
        }
        // There is nothing to load from: no inline data, no file and no remote path. Because
        // loadFailed is set before the call, selectAndStart moves on by one even in repeat mode,
        // where the 0 passed here would otherwise reload the same pattern.
        if (TextUtils.isEmpty(this.pattern.getData()) && !this.pattern.getFile().exists() && TextUtils.isEmpty(this.pattern.getPath())) {
            ToastUtils.showToastResource(R.string.file_notfound);
            loadFailed = true;

            selectAndStart(playMode == 3 ? 0 : 1);
            return;
        }

        if (TextUtils.isEmpty(this.pattern.getData())) {
            if (!this.pattern.getFile().exists()) {
                // The PatternManagerImpl singleton is created before the download starts. The
                // second check inside the lock stops two threads from both creating it.
                if (PatternManagerImpl.instance == null) {
                    synchronized (PatternManagerImpl.class) {
                        if (PatternManagerImpl.instance == null) {
                            PatternManagerImpl.instance = new PatternManagerImpl();
                        }
                    }
                }
                // The download is asynchronous: this call returns at once and the listener below
                // completes the load.
                WearUtils.downloadPattern(pattern.getId(), pattern.getPath(), new IPatternManager.IDownLoadLisenter() {
                    @Override
                    public void onDownloadSuccess() {
                        // Reads the field when the download completes, so it uses whatever pattern
                        // is current at that moment, not the one that started the download.
                        Pattern downloaded = PatternController.this.pattern;
                        boolean isSuccess = downloaded.setDataNoCheckFormat(WearUtil.readFile(downloaded.getFile().getPath()));
                        if (!isSuccess) {
                            String data = String.format(StoreUtil.getString(R.string.pattern_havent_download), PatternController.this.pattern.getName());
                            ToastUtils.showToastString(data);
                            loadFailed = true;
                            if (PatternController.this.playMode == 3) {
                                selectAndStart(0);
                            }else{
                                selectAndStart(1);
                            }
                        }else{
                            // The data is now set, so this repeated call skips the download branch
                            // and goes straight to splitting steps.
                            loadPattern();
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        // A failed download is handled like a rejected file: a message is shown,
                        // loadFailed is set and the next pattern is picked.
                        String data = String.format(StoreUtil.getString(R.string.pattern_havent_download), PatternController.this.pattern.getName());
                        ToastUtils.showToastString(data);
                        loadFailed = true;
                        if (PatternController.this.playMode == 3) {
                            selectAndStart(0);
                        }else{
                            selectAndStart(1);
                        }
                    }
                });
                return;
            }


            // The local file exists, so its text becomes the pattern data. A rejected read shows a
            // format error and moves to the next pattern.
            boolean isSuccess = PatternController.this.pattern.setDataNoCheckFormat(WearUtil.readFile(PatternController.this.pattern.getFile().getPath()));
            if (!isSuccess) {
                ToastUtils.showToastResource(R.string.pattern_format_error_delete);
                loadFailed = true;
                selectAndStart(playMode == 3 ? 0 : 1);
                return;
            }

        }
        // Reaching this point means data is available, so an earlier failure no longer forces the
        // next pick.
        loadFailed = false;
        String patternData;
        // The file is read again when the StringUtils.a check on the data passes or the pattern
        // has no head. Otherwise the stored data is used as it is.
        if (StringUtils.a(pattern.getData())) {
            patternData = WearUtil.readFile(pattern.getFile().getPath());
        } else if (pattern.getHead() == null)
            patternData = WearUtil.readFile(pattern.getFile().getPath());
        else {
            patternData = pattern.getData();
        }
        // The chosen text is stored back on the pattern, and stepIndex is reset so playback starts
        // from the first step.
        pattern.setData(patternData);
        stepIndex = 0;
        if (pattern.getHead() == null) {
            Log.d("getPatternStoreTag", "run    旧版pattern数据文件");
            // For patterns without a head, each comma-separated value is one vibration level per
            // tick. For example, "5,10,15" gives three steps.
            steps = patternData.split(",");
            playIterator = this.playListeners.iterator();

            while(playIterator.hasNext()) {
                Reference reference = (WeakReference) playIterator.next();
                if (reference.get() != null) {
                    ((IPatternPlayListener) reference.get()).onPatternLoaded();
                }
            }
        } else {
            Log.d("getPatternStoreTag", "run    新版pattern数据文件");
            // With a head, each semicolon-separated step is turned into command strings by the
            // head when its tick plays.
            steps = patternData.split(";");
            pattern.getHead().isMulFunction();

            playIterator = this.playListeners.iterator();

            while(playIterator.hasNext()) {
                Reference reference = (WeakReference) playIterator.next();
                if (reference.get() != null) {
                    ((IPatternPlayListener) reference.get()).onPatternLoaded();
                }
            }
        }

        if (handler != null) {
            // Clears the previous pattern's tick so it stops rescheduling. Without this, two loops
            // would advance steps at the same time on one handler.
            handler.removeCallbacksAndMessages(null);
        }

        // Plays one step per tick and reschedules itself
        playTask = new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so the loop keeps ticking after early returns and
                // while paused. A tick that runs while state is not 3 does nothing.
                handler.postDelayed(playTask, tickInterval);
                if (state == 3) {
                    pattern.getPatternStoreTag();
                    Log.d("getPatternStoreTag", "run    arr.length:" + steps.length + "     arr: " + JSONUtils.toJson(steps));
                    int length = steps.length - 1;
                    if (stepIndex < length) {
                        int percent = stepIndex * 100 / length;
                    }

                    // The last entry of steps ends the pattern instead of playing. With 3 steps,
                    // indices 0 and 1 play, and the tick that reaches index 2 ends the pattern.
                    if (stepIndex >= steps.length - 1) {
                        // End of the pattern: stop, report, then move on after a short delay
                        pause();

                        // Steps back one; the return at the end of this block stops this tick from
                        // playing anything more before the 300 ms move to the next pattern.
                        stepIndex--;
                        // The final progress report counts the steps remaining after the step
                        // back. For example, 3 steps with stepIndex lowered to 1 gives 2.
                        Iterator endPlayIterator = playListeners.iterator();

                        while (endPlayIterator.hasNext()) {
                            Reference reference = (WeakReference) endPlayIterator.next();
                            if (reference.get() != null) {
                                IPatternPlayListener listener = (IPatternPlayListener) reference.get();
                                formatTime(PatternController.this, steps.length - stepIndex);
                                listener.onProgressUpdate();
                            }
                        }

                        Iterator endShowIterator = showListeners.iterator();

                        while (endShowIterator.hasNext()) {
                            Reference reference = (WeakReference) endShowIterator.next();
                            if (reference.get() != null) {
                                ((IPatternShowListener) reference.get()).onShowStart();
                            }
                        }

                        // The pause above has set state to 4, so ticks during these 300 ms do
                        // nothing. selectAndStart then loads the next pattern and sets state back
                        // to 3.
                        ThreadsKt.runDelayed(300L, () -> {
                            selectAndStart(playMode == 3 ? 0 : 1);
                            return null;
                        });
                        return;
                    }
                    // Guards before indexing into steps. A return here skips the increment, so the
                    // index stays where it is.
                    if (stepIndex < 0) {
                        return;
                    }
                    if (stepIndex >= steps.length - 1) {
                        return;
                    }

                    String stepData = steps[stepIndex];
                    float level;
                    // A step that fails the StringUtils.a check is parsed and played. Otherwise
                    // nothing plays, but stepIndex still advances below.
                    if (!StringUtils.a(stepData)) {
                        Iterator stepIterator = playListeners.iterator();

                        while (stepIterator.hasNext()) {
                            Reference reference = (WeakReference) stepIterator.next();
                            if (reference.get() != null) {
                                ((IPatternPlayListener) reference.get()).onStepStart();
                            }
                        }

                        if (pattern.getHead() == null) {
                            // Text accepted by NumberUtils.a is parsed as a float. Any other text
                            // gives a level of 0.
                            if (NumberUtils.a(stepData)) {
                                level = Float.parseFloat(stepData);
                            } else {
                                level = 0.0F;
                            }

                            Iterator legacyIterator = playListeners.iterator();

                            while (legacyIterator.hasNext()) {
                                Reference reference = (WeakReference) legacyIterator.next();
                                if (reference.get() != null) {
                                    ((IPatternPlayListener) reference.get()).onLegacyStep();
                                }
                            }

                            // The level is truncated to an int before sending, so a step of "7.8"
                            // vibrates at 7.
                            BleManager.getInstance().commandMgr.vibrateAll((int) level);
                            // Progress is reported on every tenth step (index 0, 10, 20 and so
                            // on), which at 100 ms per tick is about once a second.
                            if (stepIndex % 10 == 0) {
                                Iterator progressIterator = playListeners.iterator();

                                while (progressIterator.hasNext()) {
                                    Reference reference = (WeakReference) progressIterator.next();
                                    if (reference.get() != null) {
                                        IPatternPlayListener listener = (IPatternPlayListener) reference.get();
                                        formatTime(PatternController.this, steps.length - stepIndex);
                                        listener.onProgressUpdate();
                                    }
                                }

                                Iterator progressShowIterator = showListeners.iterator();

                                while (progressShowIterator.hasNext()) {
                                    Reference reference = (WeakReference) progressShowIterator.next();
                                    if (reference.get() != null) {
                                        ((IPatternShowListener) reference.get()).onShowStart();
                                    }
                                }
                            }
                        } else {

                            // The pattern head turns the text of one step into a list of command
                            // strings.
                            commands = pattern.getHead().createCommands(stepData);
                            if (stepIndex % 10 == 0) {
                                Iterator progressIterator = playListeners.iterator();

                                while (progressIterator.hasNext()) {
                                    Reference reference = (WeakReference) progressIterator.next();
                                    if (reference.get() != null) {
                                        IPatternPlayListener listener = (IPatternPlayListener) reference.get();
                                        formatTime(PatternController.this, steps.length - stepIndex);
                                        listener.onProgressUpdate();
                                    }
                                }

                                Iterator progressShowIterator = showListeners.iterator();

                                while (progressShowIterator.hasNext()) {
                                    Reference reference = (WeakReference) progressShowIterator.next();
                                    if (reference.get() != null) {
                                        ((IPatternShowListener) reference.get()).onShowStart();
                                    }
                                }
                            }
                            // Only the last command string is examined. An empty list, or a last
                            // entry that passes the StringUtils.a check, skips this block.
                            if (commands.size() != 0 && !StringUtils.a((CharSequence) commands.get(commands.size() - 1))) {
                                String layers = commands.get(commands.size() - 1);
                                // When there are more than two comma-separated values and the head
                                // reports isAllFunc, the first value is taken. Both branches send
                                // onCommandStep.
                                if (layers.split(",").length > 2 && pattern.getHead().isAllFunc()) {
                                    String firstValue = layers.split(",")[0];

                                    Iterator commandIterator = playListeners.iterator();

                                    while (commandIterator.hasNext()) {
                                        Reference reference = (WeakReference) commandIterator.next();
                                        if (reference.get() != null) {
                                            ((IPatternPlayListener) reference.get()).onCommandStep();
                                        }
                                    }
                                } else {
                                    Iterator commandIterator = playListeners.iterator();

                                    while (commandIterator.hasNext()) {
                                        Reference reference = (WeakReference) commandIterator.next();
                                        if (reference.get() != null) {
                                            ((IPatternPlayListener) reference.get()).onCommandStep();
                                        }
                                    }

                                }
                            }

                            if (commands != null)
                                commands.size();

                        }
                    }
                    // Advanced on every tick that gets this far, whether or not the step had
                    // content.
                    ++stepIndex;
                }
            }
        };
        // The first tick is posted rather than run inline, so it runs on the main looper after the
        // current call returns.
        handler.postDelayed(playTask, 0);

    }

    /**
     * Turns a number of remaining steps into mm:ss. Seconds are stepCount times tickInterval in
     * seconds, floored, with a minimum of 1. With 100 ms ticks, 1234 steps give 123 s, which is 2
     * minutes 3 seconds, "02:03". 3 steps give 0.3 s, which is raised to "00:01".
     */
    public static String formatTime(PatternController controller, int stepCount) {
        String timeStr;

        // Zero or negative counts also give "00:01".
        if (stepCount > 0) {
            int timeValue = (int) Math.floor(stepCount * (controller.tickInterval / 1000.0F));
            if (timeValue <= 0) {
                timeValue = 1;
            }

            int minutes = timeValue / 60;
            int seconds = timeValue % 60;
            // Values up to 9 get a leading 0. Larger minute values print in full, so 100 minutes
            // shows as "100:00".
            Object minuteText = minutes > 9 ? Integer.valueOf(minutes) : "0" + minutes;
            Object secondText = seconds > 9 ? Integer.valueOf(seconds) : "0" + seconds;
            timeStr = minuteText + ":" + secondText;
        } else {
            timeStr = "00:01";
        }

        return timeStr;
    }

    /**
     * Picks the next pattern from patterns and starts it. i is the offset from the current index
     * in sequential and repeat modes and is ignored in random mode. Does nothing when the list is
     * null or empty.
     */
    public final void selectAndStart(int i) {
        Random random = new Random();
        int toIndex = 0;
        final ArrayList localPatterns = patterns;

        int configCount = localPatterns == null ? 0 : localPatterns.size();
        // Pick the next pattern index according to the play mode
        switch (playMode) {
            case 2:
                // Random mode picks any index from 0 to configCount - 1 and may pick the current
                // pattern again.
                toIndex = configCount == 0 ? 0 : random.nextInt(configCount);
                break;
            case 1:
            case 3:
                if (configCount != 0) {
                    if (loadFailed) i = 1;
                    // Adding configCount keeps the sum non-negative before the modulo. With 5
                    // patterns, patternIndex 4 and offset 1, (4+1+5)%5 = 0 wraps to the first
                    // pattern. Offset 0 stays on index 4.
                    toIndex = (patternIndex + i + configCount) % configCount;
                }
                break;
        }

        if (!(localPatterns == null || localPatterns.size() <= 0)) {
            Pattern targetPattern = (Pattern) localPatterns.get(toIndex);
            if (!localPatterns.isEmpty()) {
                Pattern tempPattern;
                // patternIndex becomes the position of the first pattern with the target's id, so
                // with duplicate ids it can differ from toIndex.
                for (Iterator iterator = localPatterns.iterator(); iterator.hasNext(); ) {
                    tempPattern = (Pattern) iterator.next();
                    if (tempPattern.getId().equals(targetPattern.getId())) {
                        patternIndex = localPatterns.indexOf(tempPattern);
                        break;
                    }
                }
            }

            this.pattern = targetPattern;
            // Loading begins before the state change below. A failed load can call this method
            // again before this call continues.
            loadPattern();
            // Start this controller and pause any other running one
            if (this.state != 3) {
                Log.d("control_op", "start: " + getClass().getSimpleName());
                ControlCenterSuper center = ControlCenter.getInstance();
                Class clazz = getClass();
                ArrayList controllers = center.controllers;
                if (controllers != null) {
                    for (BaseController controller : (ArrayList<BaseController>) controllers) {
                        // Only playing controllers of a different class are paused; another
                        // instance of this same class is left running.
                        if (controller != null && !controller.getClass().equals(clazz) && controller.state == 3) {
                            controller.pause();
                        }
                    }
                }
                // Set after loadPattern, which only posts its first tick. When this method runs on
                // the main thread, state is already 3 by the time that tick runs.
                this.state = 3;
                ArrayList controlListeners = this.listeners;
                if (!controlListeners.isEmpty()) {
                    Iterator controlIterator = controlListeners.iterator();
                    while (controlIterator.hasNext()) {
                        Reference reference = (WeakReference) controlIterator.next();
                        if (reference.get() != null) {
                            ((OnControlListener) reference.get()).onControlStart();
                        }
                    }
                }
                ControlCenter.getInstance();
                Log.d("control_op", "setLastStartClazz lastStartClazz: " + getClass());
                ControlCenter.getInstance();
            }
            // Show listeners get onShowStop on every pick, whether or not the start block above
            // ran.
            Iterator showIterator = this.showListeners.iterator();

            while (showIterator.hasNext()) {
                Reference reference = (WeakReference) showIterator.next();
                if (reference.get() != null) {
                    ((IPatternShowListener) reference.get()).onShowStop();
                }
            }

            PatternMediaPlayController.getInstance().getClass();
        }
    }

    /**
     * The handler is bound to the main looper, so every tick, and the listener calls it makes,
     * runs on the main thread.
     */
    public PatternController() {
        this.tickInterval = 100;
        this.steps = null;
        this.stepIndex = 0;
        this.patternIndex = 0;
        this.playListeners = new ArrayList();
        this.showListeners = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public interface RefreshListen {
    }

    public interface PatternFinishListener {
    }

    public interface PatternsChangeListener {
    }
}
