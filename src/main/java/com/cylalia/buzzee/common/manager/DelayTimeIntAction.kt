package com.cylalia.buzzee.common.manager

// No-op callback for delayed time tasks.
object DelayTimeIntAction: (Int) -> Unit{
    /**
     * Ignores the value; used where a callback is required but no action is wanted.
     */
    override fun invoke(p1: Int) {
    }

}
