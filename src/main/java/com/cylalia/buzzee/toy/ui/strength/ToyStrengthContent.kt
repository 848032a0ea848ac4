/*
 * Builds the strength screen body: a dark full-screen box, padded by the scaffold, stacking one
 * strength cell per ToyStrengthType entry. Each cell reads its slider value from allStrengthValue
 * by the entry's index. On change, the new value is stored back into the list, scaled and sent
 * through ToyCommandHelper. The second callback stops vibration via the view model.
 */
package com.cylalia.buzzee.toy.ui.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.allania.btservice.ToyCommandHelper
import kotlin.math.roundToInt

/** List of strength controls, one per ToyStrengthType
 * @param contentPadding inner padding provided by the scaffold
 * @param viewModel ToyStrengthViewModel
 * @param allStrengthValue current slider values for every strength type
 */
@Composable
internal fun toyStrengthContent(
    contentPadding: PaddingValues,
    viewModel: ToyStrengthViewModel,
    allStrengthValue: MutableState<List<Float>>
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0D0C13))
    ) {
        Box(
            modifier = Modifier.padding(contentPadding)
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Each entry's index picks its slot in allStrengthValue, so the list needs at
                // least as many items as entries, or value[index] throws.
                ToyStrengthType.entries.forEachIndexed { index, item ->
                    Spacer(modifier = Modifier.height(20.dp))
                    strengthCell(
                        item,
                        allStrengthValue.value[index],
                        { value, toyStrengthType ->
                            val tt = allStrengthValue.value.toMutableList()
                            // The copy gets the new value, and assigning it replaces the state's
                            // list so readers of allStrengthValue recompose.
                            tt[index] = value
                            allStrengthValue.value = tt
                            // If range.last were 20 and the slider value 0.37, this gives 7.4,
                            // which rounds to 7.
                            val strengthValue = (toyStrengthType.range.last * value).roundToInt()
                            // With no profile, nothing is sent, though the slider value is still
                            // stored; a null address becomes an empty string.
                            viewModel.profile?.let { profile ->
                                ToyCommandHelper.sendCommandsWithValue(strengthValue, profile.address ?: "")
                            }
                        }, { _, _ ->
                            viewModel.stopToyVibe()
                        })
                }
            }
        }
    }
}
