/*
 * Immutable record of one device's identity and state, with defaults so any field may be left out
 * when built.
 */
package com.cylalia.buzzee.wear_data.controllink

/**
 * The supportMode list's contents can still change, though the property itself cannot be
 * reassigned.
 */
data class ClinkToyInfo(
    val battery: Int = 100,
    val connecting: Boolean = true,
    val control: Boolean = false,
    val fVersion: String = "",
    val id: String = "",
    val isPinToy: Boolean = false,
    val isSingleMode: Boolean = false,
    val macAddress: String = "",
    val mode: String = "",
    val name: String = "",
    val nameFirstUp: String = "",
    val nameLower: String = "",
    val nickName: String = "",
    val originld: String = "",
    val status: Int = 0,
    val supportMode: MutableList<String> = mutableListOf(),
    val version: String = ""

)
