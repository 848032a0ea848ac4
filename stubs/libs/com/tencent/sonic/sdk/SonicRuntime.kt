// Stands in for Tencent Sonic's SonicRuntime (com.tencent.sonic.sdk): what the app lends the engine;
// here only its context.
package com.tencent.sonic.sdk

import android.content.Context

/**
 * Sonic's runtime also declares abstract hooks for logging, cookies, storage and the like; this
 * one asks for none.
 */
abstract class SonicRuntime(val context: Context)
