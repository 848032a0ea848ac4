package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.wear_data.utils.AESUtil

/** Encrypts with the install's local key (see AESUtil). */
fun String.aesEncrypt(): String = AESUtil.encryptLocal(this)

/** Decrypts a text made by aesEncrypt; "" when it cannot. */
fun String.aesDecrypt(): String = AESUtil.decryptLocal(this)
