/*
 * Room type converter that stores a ToyConfigInfoBean as JSON text. objectToString writes it out
 * through toJson, and stringToObject parses it back with the shared Gson instance.
 */
package com.cylalia.buzzee.common.db.room.converters

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean

//定义类型转换器 用以存储复杂类型
class ToyConfigConverter {

    @TypeConverter
    fun objectToString(config: ToyConfigInfoBean?): String {
        return config.toJson()
    }

    @TypeConverter
    fun stringToObject(json: String?): ToyConfigInfoBean? {
        return try {
            // The anonymous TypeToken subclass carries the target type so Gson knows which class
            // to build.
            val type = object : TypeToken<ToyConfigInfoBean>() {}.type
            JSONUtils.getGson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            Log.w("JSONUtils", "数据解析异常: ${e.message}")
            null
        }
    }

}
