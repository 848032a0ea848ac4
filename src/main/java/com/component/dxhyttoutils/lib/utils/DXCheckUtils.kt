/*
 * The class declares nothing but an empty companion object.
 */
package com.component.dxhyttoutils.lib.utils

/**
 * 数据校验工具
 */
class DXCheckUtils {
    companion object
}
