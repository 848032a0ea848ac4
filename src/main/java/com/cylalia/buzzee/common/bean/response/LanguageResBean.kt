/*
 * code starts at -1, and data, version and lang start at null, so a reader checks each for null
 * before use.
 */
package com.cylalia.buzzee.common.bean.response

import com.google.errorprone.annotations.Keep

/**
 * The language-files answer: per file name its version and its text (MultiLanguageModel saves each).
 */
@Keep
class LanguageResBean {
    var code: Int = -1
    var data: Data? = null

    @Keep
    class Data {
        var version: HashMap<String, Long>? = null
        var lang: HashMap<String, String>? = null
    }
}
