/*
 * Declares a callback interface with no methods in the collector package.
 */
package com.component.dxutilcode.lib.collector

interface EmulatorCollector2Callback
