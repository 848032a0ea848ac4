package com.landenex.home.ui.me

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dx.compose.common.theme.cardBackground
import com.landenex.home.R
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows the user name and two stats on a rounded card, with an avatar overlapping the card's top
 * edge. loginBean is used only for the avatar URL and may be null.
 */
@Composable
fun ProfileCard(
    loginBean: UserLoginBean? = UserLoginBean(),
    followers: Int = 0,
    broadcastLength: String = "00:00:00",
    userName: String = "Account name",
) {
    val shape = RoundedCornerShape(16.dp)
    // Children of BoxWithConstraints overlap, so the avatar drawn later lands on top of the card.
    // With propagateMinConstraints the card's full width becomes each child's minimum width.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter,
        propagateMinConstraints = true
    ) {
        // The 22.dp top padding pushes the card down so the 44.dp avatar, aligned TopCenter,
        // straddles its top edge: 22 of its 44.dp sit above the card and 22 overlap it.
        Surface(
            shape = shape,
            modifier = Modifier.fillMaxWidth().padding(top = 22.dp)
        ) {

            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(cardBackground).padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = userName,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) on both stat columns splits the row width equally, which keeps
                    // the divider at the center whatever the lengths of the texts.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // Locale.US fixes the grouping separator whatever the device
                                // locale, so 12345 always shows as "12,345".
                                append(
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .format(followers)
                                )
                            }
                            // The newline splits the value and its label onto two lines, which is
                            // why maxLines is 2. A value that wraps by itself would push the label
                            // past that limit.
                            append("\n")
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFFA6A6A6),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(id = R.string.followers))
                            }
                        }, modifier = Modifier.weight(1f), textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                lineHeight = 1.5.em,
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.None
                                )
                            )
                        )
                    )
                    // Divider here only draws a 1.dp by 18.dp vertical bar between the two stats;
                    // its color comes from the background modifier.
                    Divider(
                        modifier = Modifier.size(width = 1.dp, height = 18.dp)
                            .background(Color(0xFF616161))
                    )
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // broadcastLength is shown as given, with no formatting or
                                // validation; the default is "00:00:00".
                                append(broadcastLength)
                            }
                            append("\n")
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFFA6A6A6),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(id = R.string.broadcast_length))
                            }
                        }, modifier = Modifier.weight(1f), textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                lineHeight = 1.5.em,
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.None
                                )
                            )
                        )
                    )
                }
            }
        }

        // Avatar sits centered on the card's top edge
        val avatarUrl = loginBean?.userInfoBean?.avatarToB ?: ""
        // When avatarToB is null the URL is the prefix alone, and a failed load falls back to the
        // ic_portrait error image. The same image shows while loading.
        AsyncImage(
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(44.dp),
            model = WearUtil.avatarPrefix + avatarUrl,
            placeholder = painterResource(id = R.mipmap.ic_portrait),
            error = painterResource(id = R.mipmap.ic_portrait),
            contentDescription = null
        )
    }
}
