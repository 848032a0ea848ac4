package com.cylalia.buzzee.common.db.room

import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.isLoggedIn

/**
 * Chooses the database file name for the current session.
 */
object Room {

    @JvmStatic
    fun roomDbName(): String = if (isLoggedIn()) loginDbName() else "stream_master.db"

    @JvmStatic
    fun loginDbName(): String {
        val fileName = currentUserEmail().replace("@", "_").replace(".", "_")
        return "$fileName.db"
    }

}
