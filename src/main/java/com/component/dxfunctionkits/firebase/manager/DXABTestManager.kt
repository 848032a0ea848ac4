package com.component.dxfunctionkits.firebase.manager

/**
 * @description: FirebaseABTest manager
 */
object DXABTestManager
