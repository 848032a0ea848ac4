/*
 * Three singleton quality levels; because the class is sealed, a when over them needs no else
 * branch.
 */
package com.allania.landenex.livestream

sealed class StreamQuality {
    data object Bad : StreamQuality()
    data object Medium : StreamQuality()
    data object Good : StreamQuality()
}
