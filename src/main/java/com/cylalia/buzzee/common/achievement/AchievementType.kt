/*
 * Lists the kinds of achievement; each constant carries a type string spelled exactly like its own
 * name.
 */
package com.cylalia.buzzee.common.achievement

/*
 * 成就种类
 */
enum class AchievementType(val type: String) {
    /**
     * 累计直播时间
     */
    TOTAL_LIVE_TIME("TOTAL_LIVE_TIME"),

    /**
     * 单次直播时间
     */
    SINGLE_LIVE_TIME("SINGLE_LIVE_TIME"),

    /**
     * 单次储存量
     */
    SINGLE_EARN_RECORD("SINGLE_EARN_RECORD"),

    SINGLE_EARN("SINGLE_EARN"),

    /**
     * 累计获得储存量
     */
    TOTAL_EARN("TOTAL_EARN");
}
