/*
 * Implementers must supply an app code; the model list has a default that they may override.
 */
package com.component.dxhyttoutils.lib.listener

import com.component.dxhyttoutils.lib.data.HyttoEum

interface IHyttoAppDataEngine {
    fun getAppCode(): HyttoEum.AppCode

    /**
     * Default returns nine fixed model strings.
     */
    fun getSupportedModels(): List<String> {
        return listOf(
            "JAT-LX3",
            "ANE-LX1",
            "NTH-NX9",
            "MAR-LX1M",
            "FIG-LX1",
            "CLT-L04",
            "RNE-L21",
            "PGT-N19",
            "JSN-L22"
        )
    }
}
