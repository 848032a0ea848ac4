/*
 * Wraps the connectedTopToys composable in a classic Android view, passing it the toy list and
 * three click callbacks. All four are Compose state, so replacing the list or a callback after
 * attachment recomposes the content, and each callback does nothing until it is assigned.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.allania.landenex.component.connectedTopToys
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ConnectedToyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var toys: List<ToyProfile> by mutableStateOf(emptyList())
    var onToyClick: (ToyProfile) -> Unit by mutableStateOf({})
    var onShowAllToysClick: () -> Unit by mutableStateOf({})
    var onAddToyClick: () -> Unit by mutableStateOf({})

    init {
        // Seeds the list from the local toy store at construction, so the view shows the stored
        // toys before any caller assigns toys.
        toys = DbToyManager.getLocalToyList()
    }

    @Composable
    override fun Content() {
        MaterialTheme {
            connectedTopToys(
                toys,
                onToyClick,
                onShowAllToysClick,
                onAddToyClick
            )
        }
    }

}
