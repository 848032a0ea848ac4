/*
 * A process-wide singleton, created eagerly when the class loads. getInstance always returns that
 * same object.
 */
package com.cylalia.buzzee.common.manager;

/**
 * Started by CommonModule.init before the module listens to login events; nothing in the module
 * reads from it yet, so init prepares nothing.
 */
public class SystemManager {
    private static final SystemManager INSTANCE = new SystemManager();

    public static SystemManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
