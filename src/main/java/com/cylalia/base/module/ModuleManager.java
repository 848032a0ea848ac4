/*
 * Holds a shared registry of module classes keyed by class name. Registering a new class creates
 * an instance through its no-argument constructor and runs init, afterInit, then lazyInit.
 */
package com.cylalia.base.module;

import java.util.HashMap;

public class ModuleManager {

    public final static ModuleManager INSTANCE = new ModuleManager();

    public final HashMap<String, Class<? extends IModuleInit>> modules;

    public ModuleManager() {
        modules = new HashMap<>();
    }

    public final synchronized void register(Class<? extends IModuleInit> module) {
        String keyName = module.getName();
        if (modules.get(keyName) == null) {
            try {
                IModuleInit moduleInit = module.newInstance();
                moduleInit.init();
                moduleInit.afterInit();
                moduleInit.lazyInit();
                // The class is recorded only after all three calls return, so a failed creation
                // leaves the name free for a later retry.
                modules.put(keyName, module);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
