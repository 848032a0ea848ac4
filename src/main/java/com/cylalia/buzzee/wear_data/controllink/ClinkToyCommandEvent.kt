package com.cylalia.buzzee.wear_data.controllink

/**发送蓝牙控制指令TC */
data class ClinkToyCommandEvent(
    val clinkToyCommand: ClinkToyCommandTc,
)
