package com.component.dxhttp

/**
 *
 * app 的code 说明
 *
 */
enum class AppCode {
    /**
     * remote App
     */
    REMOTE,

    /**
     * connect App
     */
    CONNECT,

    /**
     * vibemate App
     */
    VIBEMATE,

    /**
     * tophy App
     */
    TOPHY,

    /**
     * LandeNex App
     */
    LANDENEX,

    /**
     * 未知App
     */
    UNKNOW
}
