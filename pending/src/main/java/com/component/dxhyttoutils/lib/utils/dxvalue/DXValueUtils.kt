/*
 * Gives callers a single shared instance of the value-building base class.
 */
package com.component.dxhyttoutils.lib.utils.dxvalue

object DXValueUtils : DXValueBaseUtils()
