/*
 * Provides shared date formatters and helpers for turning dates into short strings, getting the
 * time between two millisecond timestamps, and showing a second count as a clock string.
 */
@file:JvmName("DateTimeKt")

package com.cylalia.buzzee.common.ktx

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit

val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
val slashDateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
val dayMonthFormat = SimpleDateFormat("dd/MM", Locale.ENGLISH)
@JvmField
val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

/**
 * Turns yyyy-MM-dd text into dd/MM. If parsing fails or returns null, the result is an empty
 * string.
 */
fun toShortDate(originalDate: String): String {
    return runCatching {
        isoDateFormat.parse(originalDate)?.let { date ->
            dayMonthFormat.format(date)
        }.orEmpty()
    }.getOrDefault("")
}

/**
 * The result is negative if end comes before start. Results are cut down to whole units, so 90,000
 * ms gives 1 minute. The inputs are whole milliseconds, so converting microseconds through
 * toMillis loses nothing.
 */
fun durationBetween(startMillis: Long, endMillis: Long, timeUnit: DurationUnit): Long {
    val start = Instant.ofEpochMilli(startMillis)
    val end = Instant.ofEpochMilli(endMillis)

    val duration = Duration.between(start, end)

    return when (timeUnit) {
        DurationUnit.NANOSECONDS -> duration.toNanos()
        DurationUnit.MICROSECONDS -> TimeUnit.MILLISECONDS.toMicros(duration.toMillis())
        DurationUnit.MILLISECONDS -> duration.toMillis()
        DurationUnit.SECONDS -> duration.toSeconds()
        DurationUnit.MINUTES -> duration.toMinutes()
        DurationUnit.HOURS -> duration.toHours()
        DurationUnit.DAYS -> duration.toDays()
    }
}

/**
 * Minutes and seconds wrap at 60. For example, 3725 gives 01:02:05, and 125 gives 02:05 because
 * there are no hours.
 */
fun formatDuration(totalSeconds: Long): String {
    val hours = TimeUnit.SECONDS.toHours(totalSeconds)
    val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
    val seconds = totalSeconds % 60

    return if (hours >= 1) {
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%02d:%02d".format(minutes, seconds)
    }
}

fun currentTimeMillis(): Long {
    return Instant.now().toEpochMilli()
}
