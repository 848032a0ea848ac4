package com.component.dxfunctionkits.firebase.manager

import com.component.firebase.bean.DXABTestBean
import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * @description: 上一轮ABTest参数类型
 */
class PreABTestContentType : TypeToken<HashMap<String, DXABTestBean>>()
