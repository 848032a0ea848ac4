// Stands in for Tencent MMKV (com.tencent:mmkv), whose engine is a native Android library that
// can't load on the JVM: each MMKV id is one SharedPreferences file of the app, under the same
// calls (e, h and v are the short names of decodeInt, decodeString and mmkvWithID).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

public class MMKV {

    /** Loads the native library in the real MMKV; nothing is loaded here. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context context;

    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** The file of this id in the context of the latest initialize, as a process has one. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", null, MMKVLogLevel.LevelInfo);
    }

    public static String initialize(Context context, String rootDir, LibLoader loader, MMKVLogLevel logLevel) {
        // The loader and log level are ignored and rootDir is only returned. Values go to the
        // app's SharedPreferences files, whereas real MMKV loads its native library and keeps its
        // files under rootDir.
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv_" + mmapID);
    }

    public static MMKV v(String mmapID) {
        return mmkvWithID(mmapID);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return encode(key, Double.doubleToRawLongBits(value));
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs().edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, value.describeContents());
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    /** MMKV keeps no type per key: a value stored as another type decodes as the default. */
    @SuppressWarnings("unchecked")
    private <T> T value(String key, Class<? super T> type, T defaultValue) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return value(key, Boolean.class, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return value(key, Integer.class, defaultValue);
    }

    public int e(int defaultValue, String key) {
        return decodeInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return value(key, Long.class, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public float decodeFloat(String key) {
        return value(key, Float.class, 0f);
    }

    public double decodeDouble(String key) {
        return Double.longBitsToDouble(value(key, Long.class, Double.doubleToRawLongBits(0d)));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return value(key, String.class, defaultValue);
    }

    public String h(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        String text = decodeString(key);
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key) {
        return value(key, Set.class, null);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
