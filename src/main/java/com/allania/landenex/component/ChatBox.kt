package com.allania.landenex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.allania.landenex.R
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.wear_data.user.MsgType

val chatTextSize = 14.sp
val boldFontWeight = FontWeight.Bold

private val cellHorizontalPadding = 12.dp
private val smallCornerRadius = 4.dp
private val largeCornerRadius = 12.dp
private val rightBubbleColor = Color(0xFFFF2D89)
private val leftBubbleColor = Color(0xFF323341)
@Composable
private fun BasicCellBox(
    modifier: Modifier,
    isRight: Boolean,
    contentAlignment: Alignment = Alignment.CenterEnd,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // Both top corners stay large; the bottom corner on the sender's side is kept small, so
    // outgoing bubbles get a small bottom-end corner and incoming ones a small bottom-start
    // corner.
    val shape = RoundedCornerShape(
        topStart = largeCornerRadius,
        topEnd = largeCornerRadius,
        bottomStart = if (isRight) largeCornerRadius else smallCornerRadius,
        bottomEnd = if (isRight.not()) largeCornerRadius else smallCornerRadius
    )
    Box(modifier = modifier
        .background(if (isRight) rightBubbleColor else leftBubbleColor, shape)
        .padding(horizontal = cellHorizontalPadding, vertical = 10.dp)
        , contentAlignment = contentAlignment
        , propagateMinConstraints =propagateMinConstraints
        , content = content
    )
}
@Composable
fun ChatCell(
    modifier: Modifier = Modifier,
    chatMessage: ChatMessage,
    isShowUsername: Boolean = true,
    usernameColor: String = "#FFFFFFFF",
    msgTime: String = "",
    onItemClick: ((ChatMessage) -> Unit) = {}
) {
    // Any message type other than OUT is drawn as incoming, on the left with the dark bubble.
    val isRight = chatMessage.msgType == MsgType.OUT

    // falls back to white when the color string can't be parsed
    val colorInt =
        remember(usernameColor) {
            // parseColor throws on strings it cannot read, such as a missing "#" or a wrong digit
            // count; runCatching turns that into the white fallback instead of crashing the cell.
            runCatching {
                Color(android.graphics.Color.parseColor(usernameColor))
            }.getOrDefault(Color.White)
        }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // msgTime is shown only when the message asks for it; with the default empty string, this
        // still adds the blank Text and the 12dp gap.
        if (chatMessage.showTime) {
            Text(
                msgTime,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color(0xFFCCCCCC),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // chat's container
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = if (isRight) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // The caller's modifier is applied to the bubble itself rather than the full-width
            // row, so the click area covers only the bubble.
            BasicCellBox(modifier = modifier.clickable {
                onItemClick(chatMessage)
            }, isRight = isRight) {
                Text(
                    buildAnnotatedString {
                        // The username prefix is shown only on incoming messages; outgoing bubbles
                        // always show just the message text.
                        if (isShowUsername && !isRight) {
                            AppendStyledText(
                                builder = this, text = "${chatMessage.user}: ", color = colorInt
                            )
                        }
                        AppendStyledText(
                            builder = this, text = chatMessage.msg, color = Color.White
                        )
                    })
            }
        }
    }
}

@Composable
fun InputPanel(modifier: Modifier = Modifier, onSendClick: (String) -> Unit = {}) {
    Box(
        modifier.fillMaxWidth()
            .background(leftBubbleColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The typed text lives only in this composable's remembered state and is lost if
        // InputPanel leaves the composition.
        val textState = remember { mutableStateOf("") }
        Row(verticalAlignment = Alignment.CenterVertically) {

            BasicTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.padding(start = 10.dp, end = 10.dp).weight(1f),
                textStyle = TextStyle(
                    color = Color.White, fontSize = chatTextSize, fontWeight = boldFontWeight
                )
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_chatbox_send),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.clickable {
                    // The current text is passed as is, including an empty or blank string; the
                    // field is not cleared after sending, so any clearing or filtering is left to
                    // the caller.
                    onSendClick(textState.value)
                }.padding(6.dp)
            )
        }
    }
}

@Composable
fun PrivateChatCell(
    modifier: Modifier = Modifier,
    username: String,

    msgCount: Int, // 私信消息数量，如0为不显示，100为99+
    usernameColor: String, // 用户昵称的颜色, 给十六进制数值
    lastMsg: String, // 最后一条私信消息
    lastMsgTime: String, // 消息的时间
    userTags: List<Any>, // 用户的勾選標籤
) {
    Box(
        modifier.fillMaxWidth()
            .background(leftBubbleColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    username,
                    color = Color(
                        runCatching {
                            // An empty color string is treated as the default grey, and any string
                            // parseColor rejects also falls back to the same grey, so a bad value
                            // never throws during composition.
                            android.graphics.Color.parseColor(usernameColor.ifEmpty { "#CCCCCC" })
                        }.getOrElse { android.graphics.Color.parseColor("#CCCCCC") }
                    ),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The weighted box fills the space between the name and the badge, which keeps the
                // badge pinned to the end of the row.
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    // 在這裡顯示用戶的勾選標籤
                    if (userTags.isNotEmpty()) {
                        LazyRow {
                        }
                    }
                }

                if (msgCount > 0) {
                    Box(
                        modifier = Modifier.clip(CircleShape)
                            .border(1.dp, Color.White, CircleShape)
                            .background(Color(0xFFF65A5A))
                            .padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${if (msgCount in 0..99) "$msgCount" else "99+"}",
                            modifier = Modifier.defaultMinSize(16.dp)
                                .padding(start = 2.dp, end = 2.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }

            }
            Spacer(modifier = Modifier.height(3.dp))
            Row(verticalAlignment = Alignment.Top) {
                // The weight lets the message take the remaining width so the time on the right is
                // never pushed out; longer text is cut to one line with an ellipsis.
                Text(
                    lastMsg,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFCCCCCC),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(25.dp))
                Text(
                    lastMsgTime,
                    color = Color(0xFFCCCCCC),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

@Composable
private fun AppendStyledText(builder: AnnotatedString.Builder, text: String, color: Color) {
    // Every chat span shares the same size and bold weight, so the username and message differ
    // only in color.
    builder.withStyle(
        SpanStyle(
            color = color, fontSize = chatTextSize, fontWeight = boldFontWeight
        )
    ) {
        append(text)
    }
}
