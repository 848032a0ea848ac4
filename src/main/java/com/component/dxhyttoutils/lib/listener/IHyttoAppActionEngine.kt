/*
 * Contract for carrying out an action named by a plain string.
 */
package com.component.dxhyttoutils.lib.listener

interface IHyttoAppActionEngine {
    fun performAction(action: String)
}
