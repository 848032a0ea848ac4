package com.component.dxfunctionkits.firebase.listener

/**
 * @description: FirebaseABTest回调
 */
interface DXABTestCallback
