package com.component.dxhttp

/**
 * app config 文件接口
 *
 */
interface IAppConfig {
    /**
     * Returns Unit and is not used by the shown code.
     */
    fun getX()

    /**
     * 获取app code
     */
    fun getAppCode(): AppCode

    /**
     * 刷新app_config
     */
    fun refresh()

    /**
     * 主动初始化config 文件
     */
    fun init()

    /**
     * 设置域名
     */
    fun setDomains(globalDomain: String, baseDomain: String, fallbackDomain: String)
}
