/*
 * Lets Room store a RuleData column as JSON text. objectToString writes it out through toJson, and
 * stringToObject parses it back with the shared Gson instance.
 */
package com.cylalia.buzzee.common.db.room.converters

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.toJson

/**
 * 用于将Config对象与数据库字符串相互转换
 */
class RulesConverter {

    @TypeConverter
    fun objectToString(config: RuleData?): String {
        return config.toJson()
    }

    @TypeConverter
    fun stringToObject(json: String?): RuleData? {
        return try {
            val type = object : TypeToken<RuleData>() {}.type
            JSONUtils.getGson().fromJson(json, type)
        }catch (e: JsonSyntaxException) {
            Log.w("JSONUtils", "数据解析异常: ${e.message}")
            null
        }
    }

}
