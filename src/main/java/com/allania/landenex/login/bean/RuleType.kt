/*
 * Sealed set of two singleton rule kinds, allowing exhaustive when checks.
 */
package com.allania.landenex.login.bean

sealed interface RuleType {
    object BasicLevel: RuleType

    object SpecialCommand: RuleType
}
