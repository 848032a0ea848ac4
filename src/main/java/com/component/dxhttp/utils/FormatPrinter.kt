/*
 * An interface with no members; it only provides a type.
 */
package com.component.dxhttp.utils

interface FormatPrinter {
}
