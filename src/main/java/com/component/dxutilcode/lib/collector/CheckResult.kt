/*
 * Declares a class with no instance members and an empty companion object.
 */
package com.component.dxutilcode.lib.collector

class CheckResult {
    companion object
}
