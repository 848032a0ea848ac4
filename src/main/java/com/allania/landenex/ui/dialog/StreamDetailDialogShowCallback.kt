/*
 * Holds a save callback that takes a room name, goals and a flag, and does nothing.
 */
package com.allania.landenex.ui.dialog

import com.cylalia.buzzee.wear_data.web.GoalData

private object StreamDetailDialogShowCallback : (String, List<GoalData>, Boolean) -> Unit {
    override fun invoke(p1: String, p2: List<GoalData>, p3: Boolean) = Unit
}
