/*
 * Lazily created singleton controller. Its pause first runs the base pause, which sets state 4 and
 * notifies control listeners. When the stored sync_to_media_enabled flag is off, pause turns it
 * back on and reloads the control center settings. Each pause also makes sure this singleton
 * exists.
 */
package com.allania.patterns.controller;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.component.dxutilcode.lib.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PatternMediaPlayController extends PatternEditController {
    public static PatternMediaPlayController instance = null;

    @Override
    public final void pause() {
        super.pause();
        Log.d("PatternMediaPlayControl", "MenuSyncToMediaControl controlPlay: ");
        // The flag defaults to true when the key was never written, so only an explicitly stored
        // false takes this branch.
        if (!SPUtils.a().a.getBoolean("sync_to_media_enabled", true)) {
            SPUtils prefs = SPUtils.b("");
            prefs.a.edit().putBoolean("sync_to_media_enabled", true).apply();
            ControlCenter.getInstance().getClass();
            ControlCenterSuper.loadSettings();
        }
        getInstance().getClass();
        getInstance().getClass();

    }

    public static PatternMediaPlayController getInstance() {
        if (instance == null) {
            synchronized(PatternMediaPlayController.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new PatternMediaPlayController();
                }
            }
        }

        return instance;
    }


    public PatternMediaPlayController() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new Handler(Looper.getMainLooper());
        new HashMap();
    }

    public interface RefreshListen {
    }
}
