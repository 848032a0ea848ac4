package com.component.dxhttp

/**
 * 网络请求配置基础类
 */
abstract class BaseNetworkApi {

}
