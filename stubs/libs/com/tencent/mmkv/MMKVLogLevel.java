// Stands in for Tencent MMKV's log level (com.tencent:mmkv); the SharedPreferences stand-in logs nothing.
package com.tencent.mmkv;

/**
 * The library's MMKVLogLevel also has Debug, Warning, Error and None levels; only LevelInfo exists
 * here.
 */
public enum MMKVLogLevel {
    LevelInfo
}
