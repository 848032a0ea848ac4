/*
 * Opens the toy strength page: a coroutine reads the cached toy profile and passes it to the
 * strength view model, while the Compose strength screen is shown with an empty title and a back
 * action that finishes the activity.
 */
package com.cylalia.buzzee.toy.ui.strength

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.cylalia.base.action.ToastAction
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/toy/activity/ToyStrengthActivity")
class ToyStrengthActivity : AppCompatActivity(),ToastAction{
    private var toyProfile: ToyProfile? = null
    private val toyHomeVM: ToyStrengthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
           // The safe cast leaves toyProfile null when the cache holds nothing under this key or
           // holds a value of another type, and toyStrengthGet still receives that null.
           toyProfile = appCacheData.get("toy_profile") as? ToyProfile
            toyHomeVM.toyStrengthGet(toyProfile)


        }
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window,false)
        setContent {
            toyStrengthScreen(onBackClick = ::finish, title = "")
        }
    }

}
