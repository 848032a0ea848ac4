/*
 * Manages platform account rows in Room. Most methods use the per-user database from
 * DbRoom.getInstance(); the Common variants use the shared one. Saves key each row by its
 * platformName, so a later save of the same platform overwrites or updates that row. The list save
 * also stamps the current user's email on each row and bumps a counter in MMKV before inserting.
 */
package com.cylalia.buzzee.common.db.room.manager

import com.tencent.mmkv.MMKV
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.getBongaPlatform
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.getTestbedPlatform
import com.cylalia.buzzee.common.ktx.getTwitchPlatform
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import java.util.Date

object PlatformManager {
    fun query(): List<PlatformInfo> {
        val platformInfos = DbRoom
            .getInstance()
            .platformInfoDao()
            .queryAllPlatforms(currentUserEmail)
            .filter {
                // Only rows for the six platforms named by the get*Platform helpers are returned,
                // and any other stored platform is dropped.
                it.platformName == getCbPlatform()
                        || it.platformName == getStripPlatform()
                        || it.platformName == getCamPlatform()
                        || it.platformName == getBongaPlatform()
                        || it.platformName == getTestbedPlatform()
                        || it.platformName == getTwitchPlatform()
            }
            .toMutableList()

        return platformInfos
    }

    fun queryCommon():List<PlatformInfo>{
        return DbRoom.getCommonInstance().platformInfoDao().queryAllPlatforms().toMutableList()
    }

    fun query(platformName: String, userEmail: String, account: String): PlatformInfo? {
        return DbRoom.getInstance().platformInfoDao().query(platformName, currentUserEmail, account)
    }

    @JvmStatic
    fun savePlatform(platformInfo: PlatformInfo?) {
        // The existing row is looked up by platformName, which is the id assigned below.
        val platformInfoDb =
            DbRoom.getInstance().platformInfoDao().queryById(platformInfo?.platformName ?: "")
        LogKit.d("savePlatform platformInfoDb:${toJson(platformInfoDb)}")
        platformInfo?.let {
            platformInfo.id = platformInfo.platformName
            LogKit.d("savePlatform created:${platformInfoDb?.created ?: Date()}")
            // An existing row's creation date is carried over so that updates do not reset it; a
            // new row gets the current time.
            platformInfo.created = platformInfoDb?.created ?: Date()
            platformInfo.updateAt = Date()
            platformInfoDb?.let {
                // The row is updated when one with this id exists and inserted otherwise. A null
                // argument writes nothing.
                DbRoom.getInstance().platformInfoDao().updateBean(platformInfo)
            } ?: DbRoom.getInstance().platformInfoDao().insertBean(platformInfo)
        }
    }

    fun insert(platforms: List<PlatformInfo>) {
        // Rows are inserted as given, without the id, email or timestamp stamping that
        // savePlatform does.
        DbRoom.getInstance().platformInfoDao().insertBean(platforms)
    }

    fun updateList(platforms: List<PlatformInfo>) {
        DbRoom.getInstance().platformInfoDao().insertBean(platforms)
    }

    fun delPlatform(platformInfo: PlatformInfo?) {
        platformInfo?.let {
            DbRoom.getInstance().platformInfoDao().deleteBean(platformInfo)
        }
    }

    fun delPlatformCommon(platformInfo: PlatformInfo?) {
        platformInfo?.let {
            DbRoom.getCommonInstance().platformInfoDao().deleteBean(platformInfo)
        }
    }

    fun delPlatform(platformInfos: List<PlatformInfo>) {
        DbRoom.getInstance().platformInfoDao().deleteBean(platformInfos)
    }

    fun delPlatformCommon(platformInfos: List<PlatformInfo>) {
        DbRoom.getCommonInstance().platformInfoDao().deleteBean(platformInfos)
    }

    fun savePlatform(platformInfos: List<PlatformInfo>) {

        val platformInfoMutableList = currentUserEmail.let { userEmail ->
            platformInfos.map {
                // Each element needs one lookup. Both branches end with the id equal to the
                // platform name and the current email set, and the found branch also copies the
                // name back from the stored row.
                val platformInfoDb =
                    DbRoom.getInstance().platformInfoDao().queryById(it.platformName)
                if (platformInfoDb != null) {
                    it.platformName = platformInfoDb.platformName
                    it.id = platformInfoDb.platformName
                    it.userEmail = userEmail
                } else {
                    it.id = it.platformName
                    it.userEmail = userEmail
                }
                it
            }.toMutableList()
        }
        LogKit.d("PlatformManager savePlatform after : ${listToJson(platformInfoMutableList)}")
        // Per-user MMKV when an email is set, otherwise the shared default one
        val mmkv = if (currentUserEmail.isEmpty()) MMKVOwner.defaultMMKV else MMKV.mmkvWithID(
            currentUserEmail
        )!!
        // Reads the counter stored under add_platform_to_login, defaulting to 0, and the
        // pre-increment writes the bumped value. For example, a stored 3 is written back as 4, and
        // a missing key becomes 1.
        var index = mmkv.decodeInt("add_platform_to_login", 0)
        KvUtils.putValue(++index, "add_platform_to_login")
        // All rows are inserted in one call, after the counter has been bumped.
        DbRoom.getInstance().platformInfoDao().insertBean(platformInfoMutableList)
    }
}
