/*
 * Declares a class that implements HookInterface and adds no members.
 */
package com.component.dxutilcode.lib.collector

class HookCollector : HookInterface
