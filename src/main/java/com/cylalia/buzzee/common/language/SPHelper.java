/*
 * Stores and reads strings in the app's default SharedPreferences. Values are Base64-encoded with
 * URL-safe, no-wrap flags on write and decoded with the same flags on read. Both methods are
 * synchronized on the class.
 */
package com.cylalia.buzzee.common.language;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.cylalia.buzzee.common.ktx.ApplicationKt;

/**
 * 功能：SP工具类
 */
public class SPHelper {

    /**
     * 方法描述：sp方式获取小量数据String值
     *
     * @param key
     * @method getStrSp
     * @return: 数据String值
     */
    public synchronized static String getStrSp(String key) {
        SharedPreferences Sp = PreferenceManager.getDefaultSharedPreferences(ApplicationKt.application);
        // A missing key returns null; a stored value decodes back to the original text, e.g. "ab"
        // saved as "YWI=" returns "ab".
        if (Sp.getString(key, null) != null) {
            String str = Sp.getString(key, null);
            return new String(Base64.decode(str.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
        }
        return null;
    }

    /**
     * 方法描述：sp方式储存小量String值
     *
     * @param key
     * @param value
     * @method setStrSp
     */
    public synchronized static void setStrSp(String key, String value) {
        SharedPreferences Sp = PreferenceManager.getDefaultSharedPreferences(ApplicationKt.application);
        SharedPreferences.Editor myEdit = Sp.edit();
        String str = new String(Base64.encode(value.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
        myEdit.putString(key, str);
        // commit writes synchronously, so a following getStrSp sees the new value.
        myEdit.commit();
    }

}
