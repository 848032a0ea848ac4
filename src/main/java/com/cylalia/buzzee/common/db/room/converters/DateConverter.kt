/*
 * Converts between java.util.Date and the nullable Long that Room stores, so ToyTypeDao_Impl can
 * bind and read the created and updateAt columns.
 */
package com.cylalia.buzzee.common.db.room.converters

import androidx.room.TypeConverter
import java.util.Date

/** Room stores a Date as its epoch milliseconds; null stays null. */
object DateConverter {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
