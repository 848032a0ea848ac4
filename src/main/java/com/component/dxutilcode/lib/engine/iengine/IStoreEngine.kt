/*
 * Declares an interface in the iengine package that has no members.
 */
package com.component.dxutilcode.lib.engine.iengine

interface IStoreEngine
