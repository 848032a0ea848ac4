/*
 * Holds the run state and a list of weakly referenced control listeners shared by every
 * controller. pause sets state 4 and tells each listener that is still alive that control paused.
 * It then makes sure the shared ControlCenter singleton exists and calls the onPaused hook, which
 * does nothing unless a subclass overrides it. Each entry in listeners must be a WeakReference to
 * an OnControlListener, because pause casts every entry that way.
 */
package com.allania.patterns.controller;

import android.util.Log;

import com.allania.patterns.controller.listener.IController;
import com.allania.patterns.controller.listener.OnControlListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseController extends AbstractController implements IController {
    public final ArrayList listeners = new ArrayList();
    public int state;

    public BaseController() {
        new HashMap<>();
    }

    public void onPaused() {
    }

    public void pause() {
        // Returns early when the controller is already paused (state 4), so listeners hear about a
        // pause only once per change of state.
        if (this.state == 4) return;
        Log.d("control_op", "pause: " + this.getClass().getSimpleName());
        this.state = 4;
        ArrayList listeners = this.listeners;
        if (!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference.get() != null) {
                    ((OnControlListener) reference.get()).onControlPause();
                }
            }
        }

        ControlCenter.getInstance().getClass();
        this.onPaused();
    }
}
