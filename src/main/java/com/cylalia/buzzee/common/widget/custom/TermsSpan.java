/*
 * The terms counterpart of the privacy span: a tap opens the terms address from the app
 * configuration in WebViewActivity, passing 2 as the first argument and the link text as the
 * title.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.wear_data.WearData;

class TermsSpan extends TouchableSpan {

    final String linkTitle;
    TermsSpan(int normalTextColor, int pressedTextColor, String linkTitle) {
        super(normalTextColor, pressedTextColor);
        this.linkTitle = linkTitle;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        WebViewActivity.Companion.launch(2, WearData.getInstance().getAppSession().getAppConfigBean().getTermsUrl(), linkTitle);
    }
}
