/*
 * Declares a class that implements IStoreEngine and adds no members.
 */
package com.component.dxutilcode.lib.engine

import com.component.dxutilcode.lib.engine.iengine.IStoreEngine

class EngineManagerStoreEngine1 : IStoreEngine
