/*
 * Shows the About screen with Compose and handles taps on its rows. On each composition it reads
 * the app's installed version name and passes it to the screen. Privacy, terms and licence rows
 * each add the platform and current language as query parameters to their document URL, log it and
 * open it. The check-updates row hands off to the view model, and any other row kind does nothing.
 */
package com.landenex.home.ui.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.cylalia.base.action.ToastAction
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.datasource.getEndUserUrl
import com.cylalia.buzzee.common.datasource.getPrivacyUrl
import com.cylalia.buzzee.common.datasource.getTermsUrl
import com.cylalia.buzzee.common.ktx.getDefaultLanguage2
import com.cylalia.buzzee.common.ktx.openUrl
import com.cylalia.buzzee.common.network.appendMapParameter

@Route(path = "/home/AboutActivity")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class AboutActivity : AppCompatActivity(), ToastAction {

    /**
     * The viewModels delegate creates the view model lazily on first use and keeps the same
     * instance across configuration changes of this activity.
     */
    private val viewModel by viewModels<AboutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out edge to edge, so the Compose screen must apply the system bar insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val pm = com.cylalia.buzzee.common.ktx.getApplication().packageManager // 获取 PackageManager
            val packageName = com.cylalia.buzzee.common.ktx.getApplication().packageName
            // The app looks up its own package here, so the package is always present; flag 0
            // requests no extra package details.
            val packageInfo = pm.getPackageInfo(packageName, 0)
            val versionName: String = packageInfo.versionName // 获取版本名
            // The query map is rebuilt on each tap, so "lang" takes the default language at tap
            // time. VERSION_HISTORY has no branch and falls to else.
            AboutScreen(appVersionName = versionName, onItemClick = { _, item ->
                val queryMap = mutableMapOf(
                    "pf" to "landenex-android",
                    "lang" to getDefaultLanguage2()
                )
                when (item.aboutCellType) {
                    AboutCell.PRIVACY -> {
                        // appendMapParameter merges the pf and lang pairs with the privacy base
                        // URL; the terms and licence branches do the same with their own base
                        // URLs.
                        val privacyUrl = appendMapParameter(queryMap, getPrivacyUrl())
                        LogKit.d("Privacy:$privacyUrl")
                        openUrl(privacyUrl)
                    }

                    AboutCell.TERMS -> {
                        val termsUrl = appendMapParameter(queryMap, getTermsUrl())
                        LogKit.d("Terms:$termsUrl")
                        openUrl(termsUrl)
                    }

                    AboutCell.LICENSE_AGREEMENT -> {
                        val endUserUrl = appendMapParameter(queryMap, getEndUserUrl())
                        LogKit.d("LicenseAgreement:$endUserUrl")
                        openUrl(endUserUrl)
                    }

                    // No URL is opened here; the view model runs the upgrade check.
                    AboutCell.CHECK_UPDATES -> {
                        viewModel.checkAppUpgrade()
                    }
                    else -> Unit
                }
            })

        }
    }
}
