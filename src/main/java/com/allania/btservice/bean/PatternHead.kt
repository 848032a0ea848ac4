/*
 * Parses a head once, at construction, into a list of toy functions. It then turns each step of
 * the data into one command per function by filling that function's template with a level.
 */
package com.allania.btservice.bean

/**
 * The head of a pattern text (the part before '#'): ';'-separated "key:value" entries, where
 * "F" names the toy functions the steps drive ("v", "r", "p"; vibrate when absent). Each step
 * of the data is a level, or one level per function separated by ':'.
 */
class PatternHead(head: String) {
    companion object {
        const val DATA_SPLIT_VALUE = ","
        private val templates = mapOf("v" to "Vibrate:#;", "r" to "Rotate:#;", "p" to "Air:Level:#;")
    }

    /**
     * Takes the first trimmed "F:" entry and keeps only the letters that have a template. It falls
     * back to vibrate alone when there is no such entry or nothing is left, so "F:r,x" gives
     * ["r"].
     */
    private val functions: List<String> = head.split(";").map { it.trim() }
        .firstOrNull { it.startsWith("F:") }?.substring(2)?.split(",")
        ?.filter { templates.containsKey(it) }?.takeIf { it.isNotEmpty() } ?: listOf("v")

    fun isMulFunction(): Boolean = functions.size > 1

    fun isAllFunc(): Boolean = functions.size == templates.size

    /** The commands of one step for the head's functions; empty when the step holds no level. */
    fun createCommands(step: String): MutableList<String> {
        // Non-numeric parts are dropped. A function without its own level reuses the first one, so
        // with v and r the step "5" gives "Vibrate:5;" and "Rotate:5;", while "5:3" gives
        // "Vibrate:5;" and "Rotate:3;".
        val levels = step.split(":").mapNotNull { it.trim().toIntOrNull() }
        if (levels.isEmpty()) return mutableListOf()
        return functions.mapIndexed { i, f ->
            templates.getValue(f).replace("#", levels.getOrElse(i) { levels[0] }.toString())
        }.toMutableList()
    }
}
