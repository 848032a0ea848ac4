/*
 * Picks the base host for a request URL by matching known path fragments. getHost runs the
 * fragment checks in a fixed order and returns the first match: a host from WearUtil, the resource
 * domain from the app config, or an empty string when nothing matches. Three of the checks are
 * static, so other code can classify a URL without an instance.
 */
package com.cylalia.buzzee.common.network;

import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.wear_data.WearData;

public class HostDispenser {

    public static boolean isCam101BaseHost(String url) {
        return url.contains("/api-cam101/cam/article/articles")
                || url.contains("%s/articleView/detail/%s?from=app");
    }

    private boolean isLogHost(String url) {
        return url.contains("/wear/logsNewV3")
                || url.contains("/wear/android/crashFile")
                || url.contains("/app/exception/log")
                || url.contains("/wear/log/featuresConfig")
                || url.contains("/ws/initialize");
    }

    private boolean isResourceDyHost(String url) {
        // The fragment is not fixed: it is the configured interactive-question URL, read from the
        // app session on each call.
        return url.contains(WearData.getInstance().getAppSession().getAppConfigBean().getInteractiveQuestionUrl());
    }

    private boolean isToyHost(String url) {
        return url.contains("/app/getUpdate/dfu")
                || url.contains("/app/toy/dfu/upgraded")
                || url.contains("/api/featuresConfig")
                || url.contains("/api/user/findUserConfig")
                || url.contains("/app/toy/config/lastUpdate")
                || url.contains("/toy/checkAndBindV2")
                || url.contains("/toy/unbind/")
                || url.contains("/app/remote/setInfo");
    }

    public static boolean isTwitchBaseHost(String url) {
        return url.contains("/helix/streams/key");
    }

    public static boolean isTwitchOauthHost(String url) {
        return url.contains("/oauth2/authorize")
                || url.contains("/oauth2/token")
                || url.contains("/oauth2/validate");
    }

    public String getHost(String url) {
        // Order matters because the first matching check wins. A URL containing both a toy
        // fragment and a log fragment gets toyHost.
        if (url.contains("/date-web-api/appTranslation/landeNex/getLang")) {
            return WearUtil.translationHost;
        } else if (isToyHost(url)) {
            return WearUtil.toyHost;
        } else if (isLogHost(url)) {
            return WearUtil.logHost;
        } else if (isTwitchOauthHost(url)) {
            return WearUtil.twitchOauthHost;
        } else if (isTwitchBaseHost(url)) {
            return WearUtil.twitchBaseHost;
        } else if (isCam101BaseHost(url)) {
            return WearUtil.cam101BaseHost;
        } else if (isResourceDyHost(url)) {
            // The resource domain is read from the same session config as the interactive-question
            // URL.
            return WearData.getInstance().getAppSession().getAppConfigBean().getResourceDomain();
        } else {
            // An empty string means no known host matched.
            return "";
        }
    }

}
