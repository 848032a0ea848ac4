/*
 * Declares a class with only an empty companion object and no members.
 */
package com.component.dxhyttoutils.lib.utils.dxvalue

class DXValueUtilsVibeMateExt {

    companion object
}
