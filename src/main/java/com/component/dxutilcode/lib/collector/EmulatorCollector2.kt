/*
 * Declares an empty singleton object in the collector package with no members.
 */
package com.component.dxutilcode.lib.collector

object EmulatorCollector2 {

}
