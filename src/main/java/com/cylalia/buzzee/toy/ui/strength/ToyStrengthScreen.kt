/*
 * The screen keeps its own copy of the strength list so the sliders move at once. It overwrites
 * that copy whenever the view model's list changes. Back saves the copy through the view model
 * before leaving. Reset tells the view model and refills the copy with 1f per type.
 */
package com.cylalia.buzzee.toy.ui.strength

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

/**
 * The strength screen: the app bar and one slider per ToyStrengthType, filled from the view
 * model's state whenever it changes.
 */
@Composable
internal fun toyStrengthScreen(onBackClick: () -> Unit, title: String) {
    val viewModel: ToyStrengthViewModel = koinViewModel()
    val state by viewModel.container.stateFlow.collectAsState()
    // Seeded once from state; later state changes reach it only through the LaunchedEffect below.
    val allStrengthValue = remember { mutableStateOf(state.allStrengthValue) }
    // Owned here and passed to the app bar, so it survives recomposition.
    val isReset = remember { mutableStateOf(false) }
    // Keyed on the list, so a new list from the view model replaces the copy and drops slider
    // moves not yet saved.
    LaunchedEffect(state.allStrengthValue) { allStrengthValue.value = state.allStrengthValue }
    Scaffold(
        containerColor = Color(0xFF0D0C13),
        topBar = { toyStrengthAppBar(title, viewModel, onBackClick, allStrengthValue, isReset) }
    ) { padding -> toyStrengthContent(padding, viewModel, allStrengthValue) }
}

@Composable
internal fun toyStrengthTitle(title: String) {
    Text(text = title, color = Color.White)
}

/** Back saves the slider values for the toy, then leaves. */
@Composable
internal fun toyStrengthNavigation(
    viewModel: ToyStrengthViewModel,
    onBack: () -> Unit,
    allStrengthValue: MutableState<List<Float>>
) {
    // Saves first, then calls onBack, using the values the sliders show.
    IconButton(onClick = {
        viewModel.saveToyStrength(allStrengthValue.value)
        onBack()
    }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}

/** Reset puts every slider back to full strength and stores the defaults. */
internal fun toyStrengthResetClick(
    viewModel: ToyStrengthViewModel,
    allStrengthValue: MutableState<List<Float>>
): () -> Unit = {
    viewModel.reset()
    allStrengthValue.value = List(ToyStrengthType.entries.size) { 1f }
}

/**
 * A top-level composable lambda, so every caller shares one instance.
 */
internal val resetIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
}

/** One labelled slider (0 to 1); the toy feels each change, and vibration stops on release. */
@Composable
internal fun strengthCell(
    type: ToyStrengthType,
    value: Float,
    onValueChange: (Float, ToyStrengthType) -> Unit,
    onValueChangeFinished: (Float, ToyStrengthType) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(text = stringResource(type.label), color = Color.White)
        // Slider's default range is 0 to 1. On release it reports value as last passed to this
        // cell, not the raw drag position.
        Slider(
            value = value,
            onValueChange = { onValueChange(it, type) },
            onValueChangeFinished = { onValueChangeFinished(value, type) }
        )
    }
}
