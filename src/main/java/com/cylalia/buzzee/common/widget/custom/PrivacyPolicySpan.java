/*
 * A link span that, when tapped, opens the privacy address from the app configuration in
 * WebViewActivity, passing 1 as the first argument and its own link text as the page title.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.wear_data.WearData;

class PrivacyPolicySpan extends TouchableSpan {

    final String linkTitle;

    PrivacyPolicySpan(int normalTextColor, int pressedTextColor, String linkTitle) {
        super(normalTextColor, pressedTextColor);
        this.linkTitle = linkTitle;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        WebViewActivity.Companion.launch(1, WearData.getInstance().getAppSession().getAppConfigBean().getPrivacyUrl(), linkTitle);
    }
}
