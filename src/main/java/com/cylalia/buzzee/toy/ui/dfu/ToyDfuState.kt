package com.cylalia.buzzee.toy.ui.dfu

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/*
 * 玩具升级信息
 * */
data class ToyDfuState(
    val toyProfile: ToyProfile? = null,
    val dfuStatus: DfuStatus = DfuStatus.Normal,
    val progress: Int = 0
)
