/*
 * Names the kinds of toy events; UNDEFINE is the default type in ToysEvent.
 */
package com.cylalia.buzzee.common.event

enum class ToyEventEnum {
    SEARCH_TOYS,
    //选择连接设备
    SELECT_CONNECT_TOYS,
    SEARCH_TOYS_PAGE_CLOSE,
    AUTHORIZED_BLUETOOTH,
    HAS_AUTHORIZED_BLUETOOTH,
    TOY_RENAME,
    PATTERNS_UNLOCK,
    GUIDE_UNLOCK,
    UNDEFINE
}
