package com.cylalia.buzzee.common.ktx

/**
 * Prefix of the vibration task names; a task's name keys it in TaskQueueManager, so the prefix
 * stays the same on every call.
 */
fun taskNamePrefix(): String = "vibrate"
