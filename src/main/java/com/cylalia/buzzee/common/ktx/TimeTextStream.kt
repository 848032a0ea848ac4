package com.cylalia.buzzee.common.ktx

/** A second count as mm:ss, or hh:mm:ss from one hour on (the control link's timer text). */
fun Int.toTimeText(): String =
    if (this >= 3600) String.format("%02d:%02d:%02d", this / 3600, this / 60 % 60, this % 60)
    else String.format("%02d:%02d", this / 60, this % 60)
