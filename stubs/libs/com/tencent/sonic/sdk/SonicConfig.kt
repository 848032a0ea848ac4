// Stands in for Tencent Sonic's SonicConfig (com.tencent.sonic.sdk): engine-wide settings (none needed
// by the pass-through engine).
package com.tencent.sonic.sdk

class SonicConfig private constructor() {
    class Builder {
        /**
         * The builder takes no settings, unlike Sonic's, which sets cache and preload limits.
         */
        fun build(): SonicConfig = SonicConfig()
    }
}
