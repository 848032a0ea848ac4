/*
 * Declares an empty singleton object holding no paths or other members.
 */
package com.component.dxrouter

object DXRouterPath
