/*
 * Hosts a Compose list of toys inside a classic Android View hierarchy. View code sets the four
 * properties, and the view renders them through TitleToys.
 */
package com.landenex.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.landenex.home.ui.main.TitleToys
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class TopToyView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Because these are backed by mutableStateOf, assigning any of them from View code recomposes
     * the content with the new value.
     */
    var toys: List<ToyProfile> by mutableStateOf(emptyList())
    var onItemClick: (ToyProfile) -> Unit by mutableStateOf({})
    var onClick: () -> Unit by mutableStateOf({})
    var addToy: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        MaterialTheme {
            // Passes the current state values on every recomposition.
            TitleToys(toys, onItemClick, onClick, addToy)
        }
    }

}
