/*
 * Lays out a rule panel from the data its caller passes, falling back to top-level defaults for
 * each list and for the connected-toy lookup. Orientation picks the path: portrait hands
 * everything to PortraitRulePanel, while landscape stacks either vibe controls or basic levels
 * above the special commands.
 */
package com.allania.landenex.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Composable
fun RulePanel(
    isPortrait: Boolean = false,
    isVibe: Boolean = true,
    vibeData: VibeData = VibeData(),
    basicLevelDataList: List<BasicLevelData> = basicLevels,
    specialDataList: List<SpecialDataBean> = specialCommands,
    rulesPanelList: List<RulesPanel> = rulesPanels,
    updateConnectToys: () -> List<ToyProfile> = { toyProfiles }
) {
    // In portrait, isVibe, basicLevelDataList and specialDataList are not read; only vibeData,
    // the connected toys and rulesPanelList reach the view.
    if (isPortrait) {
        // updateConnectToys is called here during composition, so the toy list is read again each
        // time this branch recomposes.
        PortraitRulePanel(false, vibeData, updateConnectToys(), rulesPanelList)
    } else {
        // Landscape: vibe or basic level rules above the special rules, centered in a narrow column
        Column(
            modifier = Modifier.width(150.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isVibe) {
                // Unlike the portrait path, the function itself is passed down, so VibeView
                // decides when to fetch toys.
                VibeView(vibeData = vibeData, updateConnectToys = updateConnectToys)
            } else {
                BasicLevel(basicLevelDataList)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Special commands appear under both the vibe and the basic-level content.
            SpecialView(specialDataList)
        }
    }
}
