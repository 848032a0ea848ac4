/*
 * Fills the screen with a WebView built in code, with JavaScript enabled, and loads the article
 * address from the launching intent.
 */
package com.landenex.home.ui.tutorial

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Shows one tutorial article; callers pass its address as "article_detail_url". */
@Route(path = "/home/TutorialDetailActivity")
class TutorialDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("article_detail_url").orEmpty())
    }
}
