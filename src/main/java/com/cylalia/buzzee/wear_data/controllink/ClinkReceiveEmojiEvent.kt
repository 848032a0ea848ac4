package com.cylalia.buzzee.wear_data.controllink

/**
接收表情TC
 */
data class ClinkReceiveEmojiEvent(
    val clinkReceiveEmoji: ClinkReceiveEmojiTc
)
