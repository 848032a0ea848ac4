/*
 * Plays a VAP animation by name. loadAnimFile pairs the name with the md5 reported by loadFile in
 * a VapVideoInfo, and play looks that name up in a cache directory.
 */
package com.cylalia.buzzee.common.utils.vap

import android.content.Context
import android.os.Environment
import com.tencent.qgame.animplayer.AnimView
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.loadFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAnimFile(context: Context, fileName: String, block: (VapVideoInfo) -> Unit) {
    loadFile(fileName, { md5, _ ->
        block(VapVideoInfo(fileName, md5))
    }, context)
}

suspend fun play(info: VapVideoInfo, view: AnimView) {
    //默认循环次数
    view.setLoop(Int.MAX_VALUE)

    withContext(Dispatchers.IO) {
        // Uses the internal cacheDir only when external storage is both unmounted and removable;
        // otherwise the external cache is used.
        val path = if ((Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            getApplication().cacheDir.absolutePath
        } else {
            getApplication().externalCacheDir?.absolutePath ?: ""
        }
        val file = File("$path/${info.fileName}")
        view.startPlay(file)
    }
}
