/*
 * Fills the connected-toy view with toys from the local database list.
 */
package com.allania.landenex.ui.selectplatform

import com.cylalia.buzzee.common.db.room.manager.DbToyManager

internal fun LiveStreamNextFragment.loadLocalToys() {
    binding.connectedToyView.showToys(DbToyManager.getLocalToyList())
}
