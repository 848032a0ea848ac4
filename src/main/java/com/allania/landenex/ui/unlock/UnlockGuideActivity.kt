/*
 * Hosts a three-step unlock guide in Compose, moving from a welcome page to a usage-pattern page
 * and then to a recommendation page inside one NavHost. Choosing to connect stores a
 * NewDeviceEvent in appCacheData under "extra_new_device_event" and opens MyToysActivity by its
 * route path. A BackMyToysPageEvent received afterwards jumps the graph to the recommendation
 * step. Every destination is registered through appNavigate, which adds 500 ms slide transitions
 * only when asked to. The guide ends by finishing the activity, either via back on the welcome
 * page or via the final "get it" action.
 */
package com.allania.landenex.ui.unlock

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.cylalia.buzzee.common.event.BackMyToysPageEvent
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.getDefaultLanguage
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.observeOnSticky
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage

/**
 * The path string is how other screens open this activity, so changing it breaks callers that
 * navigate by this route.
 */
@Route(path = "/platform/ui/activity/UnlockGuideActivity")
class UnlockGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // Welcome is the start destination, so it is the only entry on the back stack when the
            // activity opens.
            NavHost(navController, Screen.Welcome.route) {
                appNavigate(Screen.Welcome.route) {
                    // Back on the start destination finishes the activity rather than popping
                    // the only back stack entry.
                    UnlockWelcomePage(onBack = {
                        this@UnlockGuideActivity.finish()
                    }, onGetStarted = {
                        navController.navigate(Screen.UsePattern.route)
                    })
                }
                // The usage-pattern page and the recommendation page animate, while the welcome
                // page keeps the default enableAnimate = false.
                appNavigate(Screen.UsePattern.route, true) {
                    // Connect now writes the NewDeviceEvent, with SEARCH_TOYS and the GUIDE page,
                    // to the cache before leaving, and the toys activity is launched without
                    // moving this graph.
                    UnlockUsePatternPage(onBack = {
                        navController.popBackStack()
                    }, onConnectNow = {
                        appCacheData.set(
                            "extra_new_device_event" to
                                NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.GUIDE)
                        )
                        navigateTo(this@UnlockGuideActivity, "/toy/activity/MyToysActivity")
                    }, onNotNow = {
                        navController.navigate(Screen.Recommend.route)
                    })
                }
                appNavigate(Screen.Recommend.route, true) {
                    // The language is read when this destination is composed and passed down to
                    // the recommendation page.
                    val language = getDefaultLanguage()
                    UnlockRecommendPage(language = language,
                        onBack = {
                            navController.popBackStack()
                        }, onGetIt = {
                            this@UnlockGuideActivity.finish()
                        })
                }
            }
            // Coming back from the toys page continues with the recommend step
            this@UnlockGuideActivity.observeOnSticky<BackMyToysPageEvent> {
                // This pushes a new Recommend entry on top of the current stack instead of
                // replacing the usage-pattern entry, so back from it returns there.
                navController.navigate(Screen.Recommend.route)
            }
        }
    }

    /**
     * Each call registers one composable route, and the same content lambda receives the
     * NavBackStackEntry unchanged.
     */
    fun NavGraphBuilder.appNavigate(
        route: String, enableAnimate: Boolean = false, content: @Composable (NavBackStackEntry) -> Unit
    ) {
        composable(route = route,
            enterTransition = {
                if (enableAnimate) {
                    // Forward entry and pop entry both slide in from the left, and exit and pop
                    // exit both slide out to the right, so going back plays the same motion as
                    // going forward.
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        tween(500, easing = FastOutSlowInEasing)
                    )
                } else {
                    // Returning null here means this destination supplies no slide of its own.
                    null
                }
            },
            exitTransition = {
                if (enableAnimate) {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        tween(500, easing = FastOutSlowInEasing)
                    )
                } else {
                    null
                }
            },
            popEnterTransition = {
                if (enableAnimate) {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        tween(500, easing = FastOutSlowInEasing)
                    )
                } else {
                    null
                }
            },
            popExitTransition = {
                if (enableAnimate) {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        tween(500, easing = FastOutSlowInEasing)
                    )
                } else {
                    null
                }
            }) { content(it) }
    }
}
