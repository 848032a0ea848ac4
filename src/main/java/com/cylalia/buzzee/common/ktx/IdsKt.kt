/*
 * Generates identifiers and random text. randomString draws each character uniformly from 62
 * letters and digits, and a length of 0 gives "". generateId gives 32 hex characters, which is a
 * 36-character UUID minus its 4 dashes.
 */
package com.cylalia.buzzee.common.ktx

import java.util.UUID
import kotlin.random.Random

private const val RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

/** A random text of the given length, of letters and digits. */
fun randomString(length: Int): String =
    buildString(length) { repeat(length) { append(RANDOM_CHARS[Random.nextInt(RANDOM_CHARS.length)]) } }

/** A new unique id (a UUID without dashes). */
fun generateId(): String = UUID.randomUUID().toString().replace("-", "")

/** The id a socket request carries so that its acknowledgement can be matched to it. */
fun generateAckId(): String = generateId()

/**
 * Gives the same 32-character form as generateId.
 */
fun generateMessageId(): String = generateId()

/** A request id for a tracking event: the time in ms and a random suffix. */
fun createRequestId(): String = "${System.currentTimeMillis()}${randomString(6)}"

/**
 * A 13-digit millisecond count plus the 6-character suffix gives a 19-character id, and ids made
 * in the same millisecond differ only in the suffix.
 */
fun defaultRequestId(): String = createRequestId()
