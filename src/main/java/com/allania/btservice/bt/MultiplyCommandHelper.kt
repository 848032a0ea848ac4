/*
 * Declares a class with only an empty companion object and no behavior.
 */
package com.allania.btservice.bt

class MultiplyCommandHelper {
    companion object
}
