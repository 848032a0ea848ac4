/*
 * Provider interface that ARouter resolves by type to fill DXABTestApi.abTestProvider.
 */
package com.component.firebase.listener

import com.alibaba.android.arouter.facade.template.IProvider

interface IDXABTestProvider : IProvider
