/*
 * Draws a dark rounded card for a running private show. The card holds a title, the tipper's name,
 * a live timer with an end button and, when ctc equals 1, a cam-to-cam status line. The caller
 * drives the card through isLiving: an effect keyed on that flag adds one to a remembered seconds
 * counter each second. Tapping the timer row passes the current count to exitLive. formatTime
 * turns the count into mm:ss or hh:mm:ss text, and three previews render the card as live with
 * different ctc values.
 */
package com.allania.landenex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dx.compose.common.theme.HintTextColor
import com.allania.landenex.R
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * The card shows the tipper's name and reports elapsed seconds through exitLive; it does not end
 * the show itself.
 */
@Composable
fun ShowCard(
    modifier: Modifier = Modifier,
    tipperName: String = "Tipper name",
    isLiving: Boolean = false,
    isSupportCam2Cam: Boolean = false,
    ctc: Int = 0,
    exitLive: (Long) -> Unit = {},
) {
    // 直播时间
    var elapsedTime by remember { mutableStateOf(0L) }
    // The counter is reset during composition, so any recomposition with isLiving false clears it
    // and the next live session counts from zero.
    if (!isLiving) {
        elapsedTime = 0
    }

    // One shape value is used for both clip and background, so the fill follows the same 12dp
    // corners.
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color(0xE6171819), shape)
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and the tipper name each take weight 1f, so they split equally the
                // width left after the timer row; a long name stays within its half.
                Text(
                    text = stringResource(R.string.stream_text_private_show),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )
                Text(
                    text = tipperName,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )

                // The click area covers both the timer text and the end icon; exitLive gets the
                // seconds at tap time, e.g. 125 after two minutes and five seconds.
                Row(
                    Modifier.clickable {
                        exitLive(elapsedTime)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reading elapsedTime here makes this text recompose on every tick.
                    Text(
                        text = formatTime(elapsedTime),
                        modifier = Modifier.padding(end = 16.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.icon_btn_end),
                        contentDescription = "end living show",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.None
                    )
                }


            }
            Spacer(modifier = Modifier.height(8.5.dp))
            // Only ctc equal to 1 shows a status line; 0, 2 or any other value leaves only the
            // spacer under the header.
            if (ctc == 1) {
                if (isSupportCam2Cam) {
                    Text(
                        text = stringResource(R.string.cam2cam_in_progress),
                        modifier = Modifier.padding(end = 16.dp),
                        style = TextStyle(
                            color = HintTextColor,
                            fontSize = 14.sp,
                        )
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.mipmap.icon_info),
                            contentDescription = "",
                            modifier = Modifier
                                .size(16.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.None
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(R.string.stream_text_cam2cam_not_supported),
                            modifier = Modifier.padding(end = 16.dp),
                            style = TextStyle(
                                color = HintTextColor,
                                fontSize = 14.sp,
                            )
                        )
                    }
                }
            }

        }
    }

    // The effect restarts whenever isLiving changes, which cancels the previous loop; a run
    // started with false returns at once.
    LaunchedEffect(isLiving) {
        if (!isLiving) {

            return@LaunchedEffect
        }
        // The first increment comes one second after the start, so the timer shows 00:00 for that
        // first second.
        delay(1000)
        // The loop ends when the effect is cancelled, which happens when isLiving changes or the
        // card leaves composition.
        while (true) {
            elapsedTime++
            if (!isLiving) {
                break
            }
            delay(1000)
        }
    }
}

/**
 * Hours come from the whole count, and minutes and seconds are remainders modulo 60; e.g. 3725
 * gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so "01:02:05".
 */
@Composable
fun formatTime(seconds: Long): String {
    val hours = TimeUnit.SECONDS.toHours(seconds)
    val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
    // This local name shadows the parameter, which has already been used for hours and minutes
    // above.
    val seconds = seconds % 60

    // Under one hour the hours field is dropped, so 125 seconds becomes "02:05".
    return if (hours >= 1) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

@Preview
@Composable
fun PreShowCard(isSupportCam2Cam: Boolean = false) {
    MaterialTheme {
        // ctc keeps its default of 0, so this preview shows no status line under the header.
        ShowCard(tipperName = "Tipper name", isLiving = true)
    }
}

@Preview
@Composable
fun PreShowCard2(isSupportCam2Cam: Boolean = true) {
    MaterialTheme {
        // ctc 1 with isSupportCam2Cam left false shows the info icon and the not-supported text,
        // and the long name shows how the name column handles overflow.
        ShowCard(tipperName = "Tipper nameTipper nameTipper nameTipper name<", isLiving = true, ctc = 1)
    }
}

@Preview
@Composable
fun PreShowCard3(isSupportCam2Cam: Boolean = true) {
    MaterialTheme {
        // ctc 2 shows no status line, the same as the default of 0.
        ShowCard(tipperName = "Tipper nameTipper nameTipper nameTipper name<", isLiving = true, ctc = 2
        )
    }
}
