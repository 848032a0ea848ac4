/*
 * Drives the About screen's state through an Orbit container. The state starts empty; the
 * container's onCreate fills in the installed version name, and the init intent fills in the four
 * setting rows. checkAppUpgrade queries the upgrade endpoint, raising isLoading around the
 * request, stores a successful result locally and in state, and then opens an update dialog. A
 * flag shared by the result handler and the dialog callbacks stops a second dialog from opening
 * while one is showing. The side-effect type is Nothing, so all output goes through state.
 */
package com.landenex.home.ui.about

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.landenex.home.R
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@ExperimentalCoroutinesApi
class AboutViewModel : ViewModel(), ContainerHost<AboutViewState, Nothing> {

    /**
     * Set when the dialog opens and cleared only by its cancel or OK callback, so repeated checks
     * show at most one dialog at a time.
     */
    private var upgradeDialogShown = false
    /**
     * Read from the package manager only once, on first access.
     */
    private val appVersion: String by lazy {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
    }

    /**
     * Until onCreate runs, appVersionName is the empty string from the initial state.
     */
    override val container = container<AboutViewState, Nothing>(
        initialState = AboutViewState(isLoading = false,
            settingItems = persistentListOf(),
            appUpgrade = null, appVersionName = ""),
        onCreate = {
            reduce { state.copy(appVersionName = appVersion) }
        }
    )

    init {
        intent {
            // The order of these adds is the order of settingItems.
            val settingList = mutableListOf<AboutCellBean>().apply {
                add(
                    AboutCellBean(
                        aboutCellType = AboutCell.PRIVACY,
                        title = application.getString(R.string.login_privacy_policy)
                    )
                )
                add(
                    AboutCellBean(
                        aboutCellType = AboutCell.TERMS,
                        title = application.getString(R.string.login_terms_and_conditions)
                    )
                )
                add(
                    AboutCellBean(
                        aboutCellType = AboutCell.LICENSE_AGREEMENT,
                        title = application.getString(R.string.login_end_user_license_agreement)
                    )
                )
                add(
                    AboutCellBean(
                        aboutCellType = AboutCell.CHECK_UPDATES,
                        title = application.getString(R.string.check_for_updates)
                    )
                )
            }

            reduce {
                state.copy(
                    settingItems = settingList
                )
            }
        }
    }

    fun checkAppUpgrade() = intent {
        netScopeFlowNel<AppUpgrade>(RequestMethod.GET, "/app/getSmUpdate/fourInOne/Android") {
            // The installed version is sent under the "LandeNexAPP" key.
            requestParams(
                "LandeNexAPP" to application.packageManager
                    .getPackageInfo(application.packageName, 0).versionName
            )
        }.onStart {
            // onStart runs before the request is sent, so isLoading is true for the whole request.
            reduce {
                state.copy(isLoading = true)
            }
        }.launchIn { either ->
            reduce {
                // This runs before either is inspected, so a failed (Left) result also clears
                // isLoading. A failure changes nothing else.
                state.copy(isLoading = false)
            }
            either.onRight {
                // Only a non-null body is saved to MMKV, but a null body still replaces appUpgrade
                // in state.
                it?.run {
                    MMKVStore.saveAppUpgrade(this)
                }
                reduce {
                    state.copy(appUpgrade = it)
                }
                // The dialog opens on any successful response, even a null one, and then upgrade
                // is null.
                if (!upgradeDialogShown) {
                    upgradeDialogShown = true
                    // The cast throws if the current activity is not a FragmentActivity.
                    AppUpdateDialog().apply {
                        updateMode = 2
                        upgrade = it
                        onCancelAction = {
                            upgradeDialogShown = false
                        }
                        onOkAction = {
                            upgradeDialogShown = false
                        }
                    }.show(
                        (currentActivity() as FragmentActivity).supportFragmentManager,
                        "AppUpdateDialog"
                    )
                }
            }
        }
    }
}
