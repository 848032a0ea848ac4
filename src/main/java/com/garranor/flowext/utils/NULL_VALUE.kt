/*
 * Defines NULL_VALUE, a marker Symbol exposed as a static field.
 */
package com.garranor.flowext.utils

import kotlin.jvm.JvmField

@JvmField
internal val NULL_VALUE: Symbol = Symbol("NULL_VALUE")
