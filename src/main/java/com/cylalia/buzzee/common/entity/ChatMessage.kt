/*
 * Holds one chat message, row or room-user entry as a Room entity that a multi-type list adapter
 * can also display and that can be passed around as a Serializable. Room stores only the fields
 * without @Ignore, so the parsed content, gif lists, goals, user lists and display flags exist
 * only in memory and come back at their defaults when a row is read. The adapter picks a layout
 * from itemType. That value is worked out once, at construction, from the isModel argument.
 */
package com.cylalia.buzzee.common.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cylalia.buzzee.wear_data.user.Audience
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.MsgType
import com.cylalia.buzzee.wear_data.user.PrivateContent
import com.cylalia.buzzee.wear_data.user.SourceType
import com.cylalia.buzzee.wear_data.user.TokenGoal
import java.io.Serializable

@Keep
@Entity
data class ChatMessage(
    @PrimaryKey
    var id: String = "",
    var liveShowId: String = "",
    var site: String = "",
    var target: String = "", // 房间号
    var room: String? = "",
    var createdAt: String = "", // 创建时间
    var gender: String = "", // 性别
    var msg: String = "", // 文本内容
    var amount: Int = 0,
    var level: Int = 0,
    var type: String = "", // 消息类型
    var tid: String = "", // 房间 id
    var ts: String = "",
    var pub_ts: String = "",
    var isModel: Boolean = false,
    var user: String = "", // 用户名
    var hasTokens: Boolean? = false,
    var fromUserName: String? = "",
    var toUserName: String? = "",
    var from_username: String? = "",
    var to_username: String? = "",
    var userCount: Int = 0, // 人数
    var isAnchor: Boolean? = false,//是否主播，true 是，false 否
    var toUser: String? = "",
    var group_title: String? = "",
    var cacheId: String? = "",
    var lg: String? = "", // 消息语言
    var group_id: String? = "",

    // ------------------------ 扩展 ---------------------------
    @Ignore
    var msgContent: Any? = null,
    @Ignore
    var params: Any? = null,
    @Ignore
    var contentList: MutableList<String> = mutableListOf(),
    @Ignore
    var gifUrlList: MutableList<String> = mutableListOf(), // gif 下载 url
    @Ignore
    var gifUrlMap: HashMap<Int, String> = hashMapOf(), // gif index map url
    @Ignore
    var msgType: MsgType = MsgType.UNKNOWN, // 消息类型
    @Ignore
    var messageType: LiveMessageType = LiveMessageType.UNKNOWN,
    @Ignore
    var sourceType: SourceType = SourceType.UNKNOWN,
    @Ignore
    var goalList: MutableList<TokenGoal.Goal> = mutableListOf(),
    @Ignore
    var privateContent: PrivateContent? = null,
    @Ignore
    var ctc: Int = -1, // ctc status
    @Ignore
    var dataUrl: String = "",
    // 主播消息为 2，其余为 1
    @Ignore
    override var itemType: Int = if (isModel) 2 else 1,

    // 用户名颜色
    var usernameColor: String = "#FFCCCCCC",
    // 用户等级
    var grade: String = "",

    // room user item
    var unread: Int = 0, // 未读消息数
    @Ignore
    var unreadTotal: Int = 0, // history 未读消息总数
    // 房间用户列表
    @Ignore
    var userList: List<Audience> = emptyList(),
    @Ignore
    var historyUserList: List<Audience> = emptyList(),
    @Ignore
    var showTime: Boolean = false,// 是否显示时间
    ) : Serializable, MultiItemEntity {
}
