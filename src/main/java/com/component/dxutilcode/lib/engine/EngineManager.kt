package com.component.dxutilcode.lib.engine

class EngineManager {

    /**
     * JVM class initialization creates this instance exactly once and is thread-safe, on first
     * access to Holder.
     */
    object Holder {
        val instance = EngineManager()
    }

    companion object {
        // Loading the companion also initializes the holder's instance
        val instance = Holder.instance
    }

}
