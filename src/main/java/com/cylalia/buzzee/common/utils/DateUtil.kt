/*
 * Formats dates and times for display, mostly through shared SimpleDateFormat instances that are
 * created once. formatRelative is the main entry. It turns a past moment into "just now", seconds,
 * minutes, a clock time for today, "yesterday", or a locale-aware date. For the later cases it
 * calls formatTime and isOnDayOffset. Text comes from app resources through StoreUtil, and
 * formatMinutes works on its own.
 */
package com.cylalia.buzzee.common.utils

import android.annotation.SuppressLint

import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.language.StoreUtil

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateUtil {
    /**
     * Apart from dateFormat1, which is pinned to English, these patterns use the default locale,
     * so month and weekday names follow it.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    @JvmField
    val hourMinuteFormat = SimpleDateFormat("HH:mm")
    private val hourMinuteSecondFormat = SimpleDateFormat("HH:mm:ss")
    @JvmField
    val hour12MinuteFormat = SimpleDateFormat("hh:mm")
    private val hour12MinuteFormat1 = SimpleDateFormat("hh:mm a")
    private val dayHourMinuteFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
    private val localDateFormat = SimpleDateFormat("dd MMMM yyyy")
    private val dayLoopFormatDash = SimpleDateFormat("yyyy-MM-dd")
    private val dashFormatMinutes = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val slashFormatSeconds = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
    private val yyyyMMddFormat = SimpleDateFormat("yyyyMMdd")
    private val yyyyMMddhhmm = SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS")

    private val dateFormat1 = SimpleDateFormat("MMM, dd, yyyy", Locale.ENGLISH)
    private val dateFormat2 = SimpleDateFormat("MM/dd hh:mm")
    private val dateFormat3 = SimpleDateFormat("yyyy/MM/dd hh:mm")
    private val yearFormat = SimpleDateFormat("yyyy")
    private val monthFormat = SimpleDateFormat("MM")
    private val dayFormat = SimpleDateFormat("dd")

    private val hourFormat = SimpleDateFormat("HH")
    private val minuteFormat = SimpleDateFormat("mm")
    private val weekFormat = SimpleDateFormat("EEEE")

    /**
     * The 12/24-hour choice follows the device setting. In 12-hour mode the AM or PM resource text
     * is appended after a space, so 15:05 becomes "03:05" followed by the PM string.
     */
    @JvmStatic
    fun formatTime(time: Date): String? {
        val context = getApplication()
        val formatTime = if (android.text.format.DateFormat.is24HourFormat(context)) {
            hourMinuteFormat.format(time)
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time.time
            val dateFlag = calendar.get(Calendar.AM_PM)
            if (dateFlag == Calendar.AM) {
                hour12MinuteFormat.format(time) + " " + StoreUtil.getString(R.string.app_hourformat_12_am)
            } else {
                hour12MinuteFormat.format(time) + " " + StoreUtil.getString(R.string.app_hourformat_12_pm)
            }
        }
        return formatTime
    }

    /**
     * Buckets are checked from the shortest gap to the longest, and the first match wins. A time
     * 30 minutes ago shows as minutes even if it fell before midnight. A future date gives a
     * negative gap and lands in the first bucket.
     */
    @JvmStatic
    fun formatRelative(date: Date?): String? {
        val diff = Calendar.getInstance().timeInMillis - date!!.time
        val seconds = diff / 1000
        val relative = when {
            seconds < 3 -> StoreUtil.getString(R.string.data_distance_just)
            seconds < 60 -> String.format(StoreUtil.getString(R.string.data_distance_second), seconds.toString())
            seconds < 120 -> String.format(StoreUtil.getString(R.string.data_distance_minute), "1")
            // Minutes are floored: 150 seconds gives 2, and 3599 seconds gives 59.
            seconds < 60 * 60 -> String.format(StoreUtil.getString(R.string.data_distance_minutes), (seconds / 60).toInt().toString())
            isOnDayOffset(0, date) -> DateUtil.formatTime(date)
            isOnDayOffset(1, date) -> StoreUtil.getString(R.string.yesterday)
            else -> {
                // The fallback uses the locale chosen in the app's language setting, not the
                // device default.
                val locale: Locale = Store.getSetLocale(getApplication())
                DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date)
            }
        }
        return relative
    }

    // 判断日期是否落在距今 day 天前的那一天内，0 表示今天
    @JvmStatic
    fun isOnDayOffset(day: Int, inputJudgeDate: Date): Boolean {
        // Goes back by whole 24-hour days. The Long literal keeps day * 86,400,000 in Long
        // arithmetic.
        val now = System.currentTimeMillis() - day * (1000 * 60 * 60 * 24.toLong())
        val date: Date = Date(now)
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val df = SimpleDateFormat(pattern)
        val todayStr = df.format(date)
        // The first ten characters are the calendar date. Offset 1 yields yesterday's date with
        // 00:00:00 and 23:59:59 appended as the bounds.
        val timeStr = todayStr.substring(0, 10)
        val tomorrow = "$timeStr 00:00:00"
        val afterTomorrow = "$timeStr 23:59:59"
        var tomorrowDate: Date? = null
        var afterTomorrowDate: Date? = null
        try {
            tomorrowDate = df.parse(tomorrow)
            afterTomorrowDate = df.parse(afterTomorrow)
        } catch (e: ParseException) {
        }
        // The input counts only when it falls strictly between the two bounds.
        return inputJudgeDate.after(tomorrowDate) && inputJudgeDate.before(afterTomorrowDate)
    }

    @JvmStatic
    fun formatMinutes(minute: Int): String? {
        // Hours and minutes are zero-padded to two digits: 125 gives "02:05", and 6000 gives
        // "100:00".
        if (minute < 0)
            return ""
        val hour: Int = minute / 60
        val min: Int = minute % 60
        val hourStr = if (hour < 10) {
            "0$hour"
        } else {
            "$hour"
        }
        return if (min < 10) {
            "$hourStr:0$min"
        } else {
            "$hourStr:$min"
        }
    }
}
