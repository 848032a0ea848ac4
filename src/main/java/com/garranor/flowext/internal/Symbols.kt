/*
 * Defines DONE_VALUE, a Symbol that is told apart by object identity.
 */
package com.garranor.flowext.internal

import com.garranor.flowext.utils.Symbol

internal val DONE_VALUE = Symbol("DONE_VALUE")
