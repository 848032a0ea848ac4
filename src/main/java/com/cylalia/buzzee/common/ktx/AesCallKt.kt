/*
 * Plain-function forms of the String aesEncrypt and aesDecrypt extensions.
 */
package com.cylalia.buzzee.common.ktx

fun aesEncrypt(text: String): String = text.aesEncrypt()

fun aesDecrypt(text: String): String = text.aesDecrypt()
