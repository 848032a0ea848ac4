package com.cylalia.buzzee.common.event

//boardcast event 传递回到mytoys 界面绑定
data class BackMyToysPageEvent(val any: Any? = null) {
}
