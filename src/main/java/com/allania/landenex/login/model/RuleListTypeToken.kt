/*
 * Gson TypeToken that keeps the full generic type List<RuleData?>? available at runtime.
 */
package com.allania.landenex.login.model

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.common.bean.RuleData

internal class RuleListTypeToken : TypeToken<List<RuleData?>?>()
