/*
 * Declares a class that implements RootInterface and adds no members.
 */
package com.component.dxutilcode.lib.collector

class RootCollector : RootInterface
