/*
 * Loads the image bytes for one gif placeholder in a chat message and, once they arrive, puts them
 * as an ImageSpan over the character just before that placeholder's offset in a SpannableString
 * shared by all tasks of the message. Each task carries its index among the message's gifs and its
 * offset. When gif decoding fails, the bytes are shown as a static bitmap instead. The task whose
 * index is gifCount - 1 then refreshes the message text view and passes it to GifEmoticonHelper.
 */
package com.allania.landenex.ui.adapter

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import com.component.dxutilcode.lib.utils.SpanUtils
import com.allania.landenex.databinding.ItemSmallMsgBinding
import com.allania.landenex.ui.widget.GifDecoder
import com.allania.landenex.ui.widget.GifEmoticonHelper
import com.allania.landenex.ui.widget.GifLoadTask
import com.cylalia.buzzee.common.entity.ChatMessage

class GifMessageLoadTask(
    index: Int, offset: Int,
    private val binding: ItemSmallMsgBinding,
    private val gifKeyPrefix: String,
    private val text: SpannableString,
    private val gifCount: Int,
    private val chatMessage: ChatMessage,
) : GifLoadTask(0) {
    /**
     * position is this gif's index among the message's gifs and realPosition is its offset in
     * text; onPostExecute reads both.
     */
    init {
        position = index
        realPosition = offset
    }

    /**
     * A null result leaves both the span and the text view untouched.
     */
    override fun onPostExecute(result: ByteArray?) {
        result?.let {
            val gifView = binding.gifMsg
            val decoder = GifDecoder()
            gifView.gifDecoder = decoder
            // Bytes that can't be decoded as a gif are shown as a static bitmap
            val decoded = try {
                decoder.read(it)
                true
            } catch (e: OutOfMemoryError) {
                gifView.gifDecoder = null
                Log.e("GifDecoderView", e.message, e)
                false
            } catch (e: NullPointerException) {
                gifView.gifDecoder = null
                Log.e("GifDecoderView", e.message, e)
                false
            }
            // A gif span is used only when read finished without throwing and the decoder reports
            // no error; otherwise the else branch applies.
            if (decoded && !decoder.hasError()) {
                // The helper key joins gifKeyPrefix and the offset, so prefix p with offset 5
                // gives p5.
                val gifSpan = ImageSpan(GifEmoticonHelper.getInstance().getGif("${gifKeyPrefix}${realPosition}", it))
                // The span covers [realPosition - 1, realPosition), so realPosition must be from 1
                // to the text length; offset 5 covers the character at index 4.
                text.setSpan(gifSpan, realPosition - 1, realPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                val bitmapSpan = ImageSpan(BitmapFactory.decodeByteArray(it, 0, it.size), DynamicDrawableSpan.ALIGN_BASELINE)
                text.setSpan(bitmapSpan, realPosition - 1, realPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            //带Gif图的情况下，最后一个更新消息布局
            if (position == gifCount - 1) {
                val chatMessage = chatMessage
                val msgTxt = binding.tvMsg
                SpanUtils.i(msgTxt).apply {
                    a("${chatMessage.user}：")
                    d = Color.parseColor("#cccccc")
                    a(chatMessage.msg)
                }
                GifEmoticonHelper.getInstance().setGif(msgTxt)
            }
        }
    }
}
