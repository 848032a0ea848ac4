/*
 * Events the RTMP screen sends toward its web content, each wrapping an untyped payload except
 * ViewersCount, which holds a viewer count stamped with its creation time.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.currentTimeMillis

sealed interface RtmpViewState {
    sealed interface WebEventState : RtmpViewState {
        data class GoneWebView(val data: Any) : WebEventState
        data class SendLoginStatus(val data: Any) : WebEventState
        data class SendRtmpUrl(val data: Any) : WebEventState
        data class SendTips(val data: Any) : WebEventState
        class ViewersCount(val userCount: Int) : WebEventState {
            val date: Long = currentTimeMillis()

            /**
             * Equality compares both the count and the creation timestamp, so two reports of the
             * same count made at different milliseconds are unequal and neither is dropped by
             * equality-based deduplication.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ViewersCount) return false

                if (userCount != other.userCount) return false
                if (date != other.date) return false

                return true
            }

            override fun hashCode(): Int {
                var result = userCount
                result = 31 * result + date.hashCode()
                return result
            }

            override fun toString(): String {
                return "ViewersCount(userCount=$userCount, date=$date)"
            }
        }
    }
}
