/*
 * Declares an interface in the collector package that has no members.
 */
package com.component.dxutilcode.lib.collector

interface HookInterface
