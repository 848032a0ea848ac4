/*
 * Bundles a device address, type names and S43 flag for one update.
 */
package com.cylalia.buzzee.toy.ui.dfu

data class DfuInfo(
    val deviceAddress: String,
    val deviceTypeName: String,
    val toyTypeKey: String,
    val isS43: Boolean
)
