/*
 * Evaluates one binary integer expression, built by putting a formula string in place of each "x"
 * in the source. If the result is not of that form, it falls back to the source's own integer
 * value.
 */
package com.cylalia.buzzee.common.utils

import kotlin.jvm.JvmStatic

/**
 * explain:数据转换工具类
 */
object DataConversionUtil {

    /**
     * 把 source 中的 x 替换为 formula，若结果形如“数字 运算符 数字”则计算其值，
     * 否则返回 source 的整数值（无法解析时为 0）
     */
    @JvmStatic
    fun convertRealTime(source: String, formula: String?): Int {
        // A null or empty formula gives 0 even when source is a plain number.
        if (formula.isNullOrEmpty()) return 0
        val realTimeNum = source.toIntOrNull() ?: 0
        // Example: source "x*2" with formula "5" becomes "5*2" and yields 10, while source "30"
        // has no x, stays "30" and returns 30.
        val operationStr = source.lowercase().replace("x", formula)
        // Matches only unsigned digit runs around a single operator with no spaces, so "5 * 2" or
        // "-5*2" fall back to source.toIntOrNull, which gives 0 for both.
        val regex = Regex("(\\d+)([*/+-])(\\d+)")
        return if (regex.matches(operationStr))
            regex.matchEntire(operationStr)?.destructured?.let { (operand1, operator, operand2) ->
                val operation: (Int, Int) -> Int = when (operator) {
                    "*" -> MultiplyOperation()
                    "/" -> DivideOperation()
                    "+" -> PlusOperation()
                    "-" -> MinusOperation()
                    else -> return 0
                }
                // toInt throws NumberFormatException for a digit run beyond Int range, and "/"
                // with a zero second operand throws ArithmeticException.
                operation(operand1.toInt(), operand2.toInt())
            } ?: 0
        else
            realTimeNum
    }
}
