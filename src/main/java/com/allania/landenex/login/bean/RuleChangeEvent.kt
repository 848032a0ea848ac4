/*
 * Immutable event carrying exactly one RuleType value.
 */
package com.allania.landenex.login.bean

data class RuleChangeEvent(val ruleType: RuleType)
