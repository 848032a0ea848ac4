/*
 * Exposes a single Bouncy Castle provider, created on first access through a Lazy.
 */
package com.component.dxhyttoutils.lib.utils.dxaes

import org.bouncycastle.jce.provider.BouncyCastleProvider

object DXAESUtil : DXAESBaseUtils() {
    @JvmField
    val bouncyCastleProvider: Lazy<BouncyCastleProvider> = lazy { BouncyCastleProvider() }
}
