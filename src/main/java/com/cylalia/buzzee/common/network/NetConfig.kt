/*
 * Holds the relative request paths that the network layer combines with a host, as string
 * constants grouped by feature. Most are fixed paths, but ARTICLES_DETAIL_URL and
 * TWITCH_STREAMS_QUERY_PARAM are format templates, and TOY_UNBIND expects a segment appended after
 * it. Every entry is a const val, so Kotlin copies the literal into each call site at compile
 * time. A changed value only reaches callers in other modules after those modules are recompiled.
 */
package com.cylalia.buzzee.common.network

/**
 * 网络基础配置与路径常量
 */
object NetConfig {
    // --- 系统与配置 ---
    const val LOG_FEATURES_CONFIG = "/wear/log/featuresConfig"
    const val CONFIG_CAM = "/app/config/cam"
    const val APP_CONFIG = "/app/config"
    const val SAVE_TOY_STRENGTH = "/api/cam/toyStrength/save"
    const val FIND_TOY_STRENGTH = "/api/cam/toyStrength/get"
    const val FIND_USER_CONFIG = "/api/user/findUserConfig"
    const val FEATURES_CONFIG = "/api/featuresConfig"

    const val REMOTE_SET_INFO = "/app/remote/setInfo"

    // --- 隐私和意见 ---
    const val PRIVACY_SWITCH_GET = "/api/sm/switch/get"
    const val PRIVACY_SWITCH_SAVE = "/api/sm/switch/save"
    const val FEEDBACK_SAVE = "/api/sm/feedback/save"

    // --- CRASH_FILE ---
    const val CRASH_FILE = "/wear/android/crashFile"

    // PROTOCOL_PATH
    const val PROTOCOL_PATH = "/api/protocol/getPath"

    const val AUTO_REMOVE_DISGUISING_DEVICE = "/api/sm/autoremoveDisguisingDevice/get"
    const val TWITCH_VALIDATE = "/oauth2/validate"
    const val TWITCH_AUTHORIZE = "/oauth2/authorize"
    const val TWITCH_TOKEN = "/oauth2/token"
    const val TWITCH_STREAMS_KEY = "/helix/streams/key"
    /**
     * Format template with one %s for the broadcaster id, for example
     * String.format(TWITCH_STREAMS_QUERY_PARAM, "123") gives
     * "/helix/streams/key?broadcaster_id=123". Formatting does not URL-encode, so the id must
     * already be safe to place in a query string.
     */
    const val TWITCH_STREAMS_QUERY_PARAM = "/helix/streams/key?broadcaster_id=%s"
    // 用户配置
    const val URL_USER_INFO = "/api/profile/find"
    const val URL_USER_LOGIN = "/api/sm/genGtoken"
    const val URL_USER_REGISTER = "/api/sm/register"
    const val URL_USER_RESET_PASSWORD = "/api/resetPassword"

    const val URL_USER_GET_CONFIG = "/api/sm/config/get"

    const val URL_USER_DEFAULT_AUTO_SAVE = "/api/sm/config/getDefault"

    const val URL_USER_CHANGE_EMAIL = "/api/changeEmail"

    const val URL_USER_SAVE_CONFIG = "/api/sm/config/save"
    const val URL_USER_SCAN_GTOKEN_QRCODE = "/api/sm/scanGtokenQrcode"
    const val URL_USER_VERIFY_STATUS = "/api/cam/getVerifyStatus"
    const val URL_USER_VERIFY_EMAIL = "/api/cam/resendVerifyEmail"
    const val URL_MULTI_LANGUAGE = "/date-web-api/appTranslation/landeNex/getLang"
    const val URL_GTOKEN_REFRESH = "/dpg/login/upgrade-gtoken"
    // 应用升级
    const val URL_APP_UPDATE = "/app/getSmUpdate/fourInOne/Android"

    // H5 热更新
    const val URL_WEB_JS_GET_NEW = "/api/sm/hotUpdateJs/getNew"

    // 公告任务
    const val ARTICLES_101 = "/api-cam101/cam/article/articles"
    /**
     * Unlike the other entries, this does not start with "/". The first %s is the base it is
     * appended to and the second is the article id. For example, a base "B" and id "42" give
     * "B/articleView/detail/42?from=app".
     */
    const val ARTICLES_DETAIL_URL = "%s/articleView/detail/%s?from=app"

    // 玩具配置
    const val UPDATE_DFU = "/app/getUpdate/dfu"
    const val DFU_UPGRADED = "/app/toy/dfu/upgraded"
    const val TOY_CONFIG_UPDATE = "/app/toy/config/lastUpdate"
    const val CHECK_AND_BIND_TOY = "/toy/checkAndBindV2"
    /**
     * The trailing slash means callers append one more path segment, for example "/toy/unbind/" +
     * "7" gives "/toy/unbind/7". Passing a segment that starts with "/" would produce a double
     * slash.
     */
    const val TOY_UNBIND = "/toy/unbind/"

    // 成就
    const val ACHIEVEMENT_LIST = "/api/sm/achievement/list"
    const val ACHIEVEMENT_SAVE = "/api/sm/achievement/save"

    // 反馈与问卷
    const val FEEDBACK_LIST_OPTION = "/api/sm/feedback/listOption"
    const val NEW_USER_SAVE = "/api/sm/feedback/newUserSave"
    const val SOCKET_INFO = "/ws/initialize"
    const val CHECK_IS_NEW_WOLKIN = "/protocol/hasAccept"
    const val ACCEPT_WOLKIN = "/protocol/accept"
    const val POLICY_LIST = "/protocol/showPramatic"

    // 异常日志
    const val EXCEPTION_LOG = "/app/exception/log"

    const val PATTERN_FIND_V2 = "/wear/pattern/v2/find"

    const val LOG_NEW_V3 = "/wear/logsNewV3"

    // CRM 相关
    const val CRM_CHANGE_SETTING = "/api/cam/crm/change-setting"
    const val CRM_GET_SETTING = "/api/cam/crm/setting"
    const val GET_ANALYSIS = "/api/sm/crm/viewer/getAnalysis"
    const val GET_VIEWER = "/api/cam/crm/get-viewer"
    const val VERIFY_MANAGE = "/api/sm/verifyManage/get"
    // 名片
    const val CLINK_GET = "/api/cam/clink/get"
    const val CLINK_CREATE = "/api/cam/clink/create"
}
