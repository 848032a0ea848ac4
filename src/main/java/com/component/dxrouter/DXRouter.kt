/*
 * Declares an empty singleton object with no members of its own.
 */
package com.component.dxrouter

object DXRouter
