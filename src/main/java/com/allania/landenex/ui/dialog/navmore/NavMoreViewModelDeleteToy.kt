/*
 * Removes a toy by clearing its flag, disconnecting it and deleting it from the local database,
 * then publishes the toy list as UpdateToyStatus.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend  fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.deleteToy(waitDelToy: ToyProfile) {
    waitDelToy.deleteFlag = 0
    disconnectToy(waitDelToy)
    DbToyManager.deleteToy(waitDelToy)
    // The list is read from the database after the delete rather than edited in memory.
    reduce { NavMoreState.fromType(NavStateType.UpdateToyStatus(DbToyManager.getLocalToyList())) }
}
