package com.cylalia.buzzee.toy.ui.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Top app bar with back control and a reset action
 * @param title screen title
 * @param viewModel screen view model
 * @param onBack passed to the navigation icon
 */
@Composable
internal fun toyStrengthAppBar(
    title: String,
    viewModel: ToyStrengthViewModel,
    onBack: () -> Unit,
    allStrengthValue: MutableState<List<Float>>,
    isReset: MutableState<Boolean>
) {
    // The reset flag flips on each reset click. Navigation and reset both receive
    // allStrengthValue so they can act on the shared slider list.
    CenterAlignedTopAppBar(
        title = { toyStrengthTitle(title) },
        modifier = Modifier.background(Color.Transparent)
            .fillMaxWidth()
            .padding(end = 16.dp),
        navigationIcon = { toyStrengthNavigation(viewModel, onBack, allStrengthValue) },
        actions = {
            val resetClick = toyStrengthResetClick(viewModel, allStrengthValue)
            IconButton(onClick = { isReset.value = !isReset.value; resetClick() }, content = resetIcon)
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent, titleContentColor = Color.White, navigationIconContentColor = Color.White
        )
    )
}
