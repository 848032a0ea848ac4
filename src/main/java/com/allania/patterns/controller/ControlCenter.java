/*
 * Lazily created singleton holding the controllers list that PatternController scans to pause
 * other running controllers. Building it reads the application context, creates the list and loads
 * the stored widget settings.
 */
package com.allania.patterns.controller;

import com.cylalia.buzzee.common.ktx.ApplicationKt;

import java.util.ArrayList;
import java.util.HashMap;

public class ControlCenter extends ControlCenterSuper {

    public static ControlCenter instance;

    public ControlCenter() {
        ApplicationKt.application.getApplicationContext();
        this.controllers = new ArrayList<>();
        new HashMap<>();
        new ArrayList<>();
        ControlCenterSuper.loadSettings();
    }

    public static ControlCenter getInstance() {
        if (instance == null) {
            synchronized (ControlCenter.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ControlCenter();
                }
            }
        }

        return instance;
    }

    public interface IControlCenterListener {
    }
}
