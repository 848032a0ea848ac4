/*
 * The whole bean is swapped at once, and @Volatile makes each new one visible across threads.
 */
package com.cylalia.buzzee.wear_data.app

import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean

/**
 * The app's server-side configuration, as last received.
 */
class AppSession {
    @Volatile
    var appConfigBean: AppConfigBean = AppConfigBean()
}
