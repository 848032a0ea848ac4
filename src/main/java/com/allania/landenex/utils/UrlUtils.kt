package com.allania.landenex.utils

import java.net.URLEncoder

object UrlUtils {
    /** The web search page for the typed text; WebMainFragment opens it for ACTION_FROM_KEY. */
    fun createSearchUrl(text: String): String = "https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8")
}
