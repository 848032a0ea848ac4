/*
 * Decides the app's language and applies it to Android configurations. The chosen code is kept
 * under the "language" key of the default SharedPreferences. getSetLocale turns it into a Locale,
 * falling back to the system locale when unset and mapping any Chinese choice to English.
 * getDefaultLanguage narrows that to es, en or ru. The apply methods push it into a Resources
 * configuration or hand it to StoreUtil.changeLanguage, while wrapContext builds a new Context for
 * it.
 */
package com.cylalia.buzzee.common.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cylalia.buzzee.common.ktx.ApplicationKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Store {

    /**
     * Display name to language code, kept in insertion order by LinkedHashMap; each code is one
     * that getDefaultLanguage passes through.
     */
    public static Map<String, String> languages = new LinkedHashMap<String, String>() {
        {
            put("English", "en");
            put("Espa\u00f1ol", "es");
            put("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru");
        }
    };

    /**
     * Passes false, while applyChangeForAct passes true after it has updated the context's
     * resources.
     */
    public static void applyChange() {
        StoreUtil.changeLanguage(Store.getDefaultLanguage(), false);
    }
    public static void applyChangeForAct(Context context) {
        Resources res = context.getResources();
        // app locale设置本地语言为用户选择的语言
        Configuration config = res.getConfiguration();
        // The locale is resolved before it is persisted below. With no stored choice, the system
        // language (e.g. "ru") is what gets saved, so from then on the stored value decides
        // instead of the system setting.
        Locale locale = getSetLocale(context);
        // LocaleList exists only from Android N; older releases take a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
        // Persists locale.getLanguage(), such as "es" or "en", which getSetLocale later reads
        // back.
        setLanguageLocal(context, locale.getLanguage());
        // 更新Resources的配置
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Reads the language only after it has been persisted, so StoreUtil gets the value just
        // saved.
        StoreUtil.changeLanguage(Store.getDefaultLanguage(), true);
    }

    public static void setLanguageLocal(Context context, String language) {

        // commit writes synchronously, so getLanguageLocal called right after returns the new
        // value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("language", language);
        editor.commit();

    }

    /**
     * 功能：要做多语言的地方就要用这个方法获取一个可以改变语言的
     *
     * @param baseContext
     * @return
     */
    public static Context wrapContext(Context baseContext) {
        Resources res = baseContext.getResources();
        Locale locale = getSetLocale(baseContext);
        Configuration config = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // Also replaces the process-wide default LocaleList, which changes the locale seen by
            // code that formats with the default.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(locale);
        }
        // Callers must use the returned context to get resources in the chosen language.
        return baseContext.createConfigurationContext(config);
    }

    /**
     * Example: stored "ES" becomes new Locale("es"), and stored "zh_tw" becomes English. With
     * nothing stored, N and later take the first system locale and older releases take English. A
     * system locale whose string contains zh, such as zh_CN, also becomes English.
     */
    public static Locale getSetLocale(Context context) {
        Locale locale = null;
        String language = getLanguageLocal(context);//首先默认获取我们自己设置的语言
        if (!TextUtils.isEmpty(language)) {
            language = language.toLowerCase();
            // contains, not equals, so any stored text with zh in it maps to English.
            if (language.contains("zh")) {
                //默认为英语
                locale = Locale.ENGLISH;
            } else {
                locale = new Locale(language);
            }
        } else {
            //没有设置语言的时候，使用系统语言
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.ENGLISH;
            }
            if (locale.toString().contains("zh")) {
                //默认为英语
                locale = Locale.ENGLISH;
            }
        }
        return locale;
    }

    private static String getCountry(Context context) {
        Resources res = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return res.getConfiguration().getLocales().get(0).getCountry();
        } else {
            return res.getConfiguration().locale.getCountry();
        }
    }


    /**
     * 获取本地当前设置的语言
     *
     * @param context
     * @return
     */
    public static String getLanguageLocal(Context context) {
        // Empty string when nothing was saved, which getSetLocale treats as unset.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "");
        return language;
    }

    /**
     * 获取缓存的语言和版本
     *
     * @return
     */
    public static HashMap<String, String> getLanguageLocalVersion() {
        // Returns a new empty map on each call; no stored data is read.
        return new HashMap<>();
    }

    public static String getDefaultLanguage() {
        String language = getSetLocale(ApplicationKt.application).getLanguage();
        // Substring checks on the language code: "en", "es" and "ru" pass through, and anything
        // else, e.g. "fr", becomes "en".
        if (language.contains("es") || language.contains("en") || language.contains("ru")) {//缺什么加什么就好了 默认英文
            return language;
        } else {
            return "en";
        }
    }

    /**
     * 标准语言对应的key
     * languages
     *
     * @param locale 缺省为英语
     * @return
     */
    public static String getLangParms(Locale locale) {
        String lang = locale.getLanguage();
        if (lang == null)
            lang = "en";
        String langlower = lang.toLowerCase();
        // A Chinese locale keeps its code only for country CN or CH, so zh_TW yields "en". Any
        // other language is returned as the Locale reports it, e.g. "ru".
        if ("zh".equals(langlower)) {
            String country = locale.getCountry().toLowerCase();
            if (country.equals("ch") || country.equals("cn")) {
                return lang;
            } else
                return "en";
        }
        return lang;
    }

    public static String getLangParms(Context context) {
        // getSetLocale never yields a Chinese locale, so this path never returns "zh".
        return getLangParms(getSetLocale(context));
    }
}
