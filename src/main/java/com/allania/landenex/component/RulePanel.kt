/*
 * Draws the rule overlays of a stream screen in Compose: a narrow portrait pager of rule cards, a
 * paged table of tip ranges, a paged table of special commands, and a live vibration card with a
 * countdown. Each paged view splits its input into pages. It creates the pager state before it
 * returns early on empty input. It then runs a LaunchedEffect that moves forward one page every
 * five seconds and wraps back to page 0. The row composables map a numeric intensity onto four
 * icon levels through getVibrations, and map command type strings onto pattern icons. The
 * top-level lists are sample data that the previews use as default arguments.
 */
package com.allania.landenex.component

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.allania.landenex.R
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.coroutines.delay

/**
 * Default input for BasicLevel's preview: five rows of tip range, duration in seconds and
 * intensity. Five rows fill exactly one page of the five-row chunking, so the preview pager never
 * advances.
 */
val basicLevels = arrayListOf(
    BasicLevelData(
        time = "2",
        tipBegin = "1",
        tipEnd = "9",
        v = 5
    ),
    BasicLevelData(
        time = "5",
        tipBegin = "10",
        tipEnd = "49",
        v = 5
    ),
    BasicLevelData(
        time = "10",
        tipBegin = "50",
        tipEnd = "99",
        v = 10,
    ),
    BasicLevelData(
        time = "15",
        tipBegin = "100",
        tipEnd = "300",
        v = 15,
    ),
    BasicLevelData(
        time = "30",
        tipBegin = "301",
        tipEnd = "350",
        v = 15,
    ),
)
/**
 * Default input for SpecialView's preview, one entry per command kind. The timed kinds set time.
 * "random" sets a level range and "randomTime" sets a min/max time instead, because SpecialCell
 * reads different fields for each type.
 */
val specialCommands = arrayListOf(
    SpecialDataBean().apply {
        this.obj = CommandData(time = "20", tokens = "100", type = "earthquake")
    },
    SpecialDataBean().apply {
        this.obj = CommandData(time = "22", tokens = "120", type = "fireworks")
    },
    SpecialDataBean().apply {
        this.obj = CommandData(time = "30", tokens = "160", type = "wave")
    },
    SpecialDataBean().apply {
        this.obj = CommandData(time = "40", tokens = "200", type = "pulse")
    },
    SpecialDataBean().apply {
        this.obj = CommandData(tokens = "25", type = "random", levelBegin = "1", levelEnd = "4")
    },
    SpecialDataBean().apply {
        this.obj = CommandData(tokens = "38", type = "randomTime", minTime = "10", maxTime = "50")
    }
)
val rulesPanels = arrayListOf(
    RulesPanel(
        time = "2",
        tokensBegin = "1",
        tokensEnd = "9",
        v = 5,
    ),
    RulesPanel(
        time = "5",
        tokensBegin = "10",
        tokensEnd = "49",
        v = 5,
    ),
    RulesPanel(
        time = "10",
        tokensBegin = "50",
        tokensEnd = "99",
        v = 10,
    ),
    RulesPanel(
        time = "15",
        tokensBegin = "100",
        tokensEnd = "300",
        v = 15,
    ),
    RulesPanel(
        time = "15",
        tokensBegin = "100",
        tokensEnd = "300",
        v = 15,
    ),
    RulesPanel(
        time = "30",
        tokensBegin = "301",
        tokensEnd = "300",
        v = 20,
    ),
)
/**
 * Sample connected toys returned by VibeView's default updateConnectToys, so its preview shows
 * toys without a live connection.
 */
val toyProfiles = arrayListOf(
    ToyProfile().apply {
        name = "Osci"
        address = "F7:37:B3:11:1F:A2"
        deviceName = "LVS-Osci209"
        deviceType = "O:209:F737B3111FA2;"
        realType = "Osci"
        symbol = "o"
        status = 4
    },
    ToyProfile().apply {
        name = "Hush"
        address = "DF:F3:40:48:C2:C7"
        deviceName = "LVS-Osci209"
        deviceType = "Z:301:DFF34048C2C7;"
        realType = "Hush"
        symbol = "Z"
        status = 4
    },
)

/**
 * Shows VibeView when isVibe is true. Otherwise it shows a logo above a pager with one
 * PortraitRuleCell per RulesPanel, which turns automatically every five seconds.
 */
@Preview
@Composable
fun PortraitRulePanel(
    isVibe: Boolean = true,
    vibeData: VibeData = VibeData(),
    connectToys: List<ToyProfile> = arrayListOf(),
    rulesPanelList: List<RulesPanel> = arrayListOf()
) {
    // Vibe mode takes the whole slot, and none of the pager state below is created in this branch.
    if (isVibe) {
        VibeView(modifier = Modifier.fillMaxWidth(), isVibe = true, vibeData = vibeData)
        return
    }
    // At most two toys are passed on, because PortraitRuleCell lays out only the one-toy and
    // two-toy cases.
    val pageToys = connectToys.take(2)
    // 每次最多2个
    val size = rulesPanelList.size
    // The pager state is remembered before the empty check, so the remember call happens whether
    // or not the list is empty.
    val pagerState = rememberPagerState(pageCount = {
        size
    })
    // With no panels there is no page to show or cycle, and the modulo-free wrap below would
    // otherwise aim at page 0 of an empty pager.
    if (size == 0) return
    // Keyed on pagerState, so the loop starts once per pager and is cancelled when the composable
    // leaves composition. The first turn waits a full five seconds.
    LaunchedEffect(pagerState) {
        delay(5000)
        while (true) {
            val currentPage = pagerState.currentPage
            // Wraps at the last page. With size 3 the order is 0, 1, 2, 0. With size 1 nextPage is
            // always 0, so the pager stays still.
            val nextPage = if (currentPage < size - 1) {
                currentPage + 1
            } else {
                0
            }
            // 使用 animateScrollToPage 方法滚动到指定页面
            pagerState.animateScrollToPage(nextPage)
            // The wait follows the scroll, so each page stays in view for about five seconds plus
            // the animation time.
            delay(5000)
        }
    }
    Column(
        Modifier
            .width(150.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        Image(
            painter = painterResource(id = R.mipmap.icon_steam_logo),
            contentDescription = "image description",
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each page renders the panel at the same index, so the page count and rulesPanelList.size
        // have to stay equal, which the pageCount lambda above ensures.
        HorizontalPager(state = pagerState) { page ->
            PortraitRuleCell(pageToys, rulesPanelList[page])
        }
    }
}


/**
 * Shows a header row of icons and pages the tip-range rows five at a time, moving forward
 * automatically every five seconds.
 */
@Preview
@Composable
fun BasicLevel(basicLevelDataList: List<BasicLevelData> = basicLevels) {
    // chunked(5) gives the pages. Seven rows give two pages of 5 and 2, and an empty list gives
    // none.
    val chunkedList = basicLevelDataList.chunked(5)
    val size = chunkedList.size
    val pagerState = rememberPagerState(pageCount = {
        size
    })
    // An empty list gives zero chunks, so nothing is drawn and no cycling effect is started.
    if (size == 0) return
    LaunchedEffect(pagerState) {
        delay(5000)
        while (true) {
            val currentPage = pagerState.currentPage
            // Same wrap as the portrait pager, but scrollToPage below jumps with no animation, so
            // the five-second delay is the whole time each page is shown.
            val nextPage = if (currentPage < size - 1) {
                currentPage + 1
            } else {
                0
            }
            // 使用 scrollToPage 方法滚动到指定页面
            pagerState.scrollToPage(nextPage)
            delay(5000)
        }
    }
    Box(
        Modifier
            .width(150.dp)
            .background(Color(0x33000000), RoundedCornerShape(7.dp))
    ) {

        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Image(
                painter = painterResource(id = R.mipmap.icon_steam_logo),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_room_token),
                        contentDescription = "image description",
                        contentScale = ContentScale.FillBounds
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_nav_time),
                        contentDescription = "image description",
                        Modifier.size(20.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // This header cell is always given an empty toy list.
                    connectedTopToys(arrayListOf())
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // Each page stacks up to five BasicCell rows, and the last page may hold fewer.
                HorizontalPager(state = pagerState) { page ->
                    Column {
                        chunkedList[page].forEach {
                            BasicCell(it)
                        }
                    }
                }
            }
        }
    }

}

/**
 * Pages the special-command rows six at a time inside a translucent rounded box, jumping to the
 * next page every five seconds.
 */
@Preview
@Composable
fun SpecialView(specialDataList: List<SpecialDataBean> = specialCommands) {
    // Six rows per page. The six default commands fit on a single page, and a seventh would start
    // page 2.
    val chunkedList = specialDataList.chunked(6)
    val size = chunkedList.size
    val pagerState = rememberPagerState(pageCount = {
        size
    })
    if (size == 0) return
    LaunchedEffect(pagerState) {
        delay(5000)
        while (true) {
            val currentPage = pagerState.currentPage
            val nextPage = if (currentPage < size - 1) {
                currentPage + 1
            } else {
                0
            }
            // 使用 scrollToPage 方法滚动到指定页面
            pagerState.scrollToPage(nextPage)
            delay(5000)
        }
    }
    Box(
        Modifier
            .width(150.dp)
            .background(Color(0x33000000), RoundedCornerShape(7.dp))
            .padding(vertical = 6.dp)
    ) {
        HorizontalPager(state = pagerState) { page ->
            Column {
                chunkedList[page].forEach {
                    // Only the obj payload is passed on, and SpecialCell picks the label and icon
                    // from its type.
                    SpecialCell(it.obj)
                }
            }
        }
    }
}

/**
 * Shows the tipper name, an intensity icon, the connected toys, the vibration pattern icon and a
 * countdown that ticks once a second until it reaches zero.
 */
@Preview
@Composable
fun VibeView(
    modifier: Modifier = Modifier,
    isVibe: Boolean = false,
    vibeData: VibeData = VibeData(),
    updateConnectToys: () -> List<ToyProfile> = { toyProfiles },
) {
    // Keyed on vibeData, so a new vibeData restarts the countdown from its time. toLong throws
    // NumberFormatException if time is not a whole number.
    val time = remember(vibeData) {
        mutableStateOf(vibeData.time.toLong())
    }
    // Seeded once. After that the list is refreshed only on each countdown tick below.
    val connectToys = remember { mutableStateOf(updateConnectToys()) }
    // time.value is a key, so each decrement restarts this effect. The old loop is cancelled at
    // its next delay, and the new one waits one second before the next tick. The net rate stays
    // one decrement per second.
    LaunchedEffect(time, time.value) {
        // At zero or below there is nothing to count, so the display freezes at the formatted zero
        // or negative value.
        if (time.value <= 0L) return@LaunchedEffect
        delay(1000)
        while (true) {
            time.value--
            connectToys.value = updateConnectToys()
            // Stops once the decrement reaches zero. Starting from 3, the values shown are 3, 2,
            // 1, 0 about one second apart.
            if (time.value <= 0L) {
                break
            }
            delay(1000)
        }
    }
    // Recomputed on each recomposition that a tick triggers, so the label follows time.value.
    val timeFormat = formatTime(time.value)
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color(0x33000000), RoundedCornerShape(7.dp))
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Image(
                painter = painterResource(id = R.mipmap.icon_steam_logo),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = vibeData.tipperName,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // The drawable comes from AppCompatResources and is wrapped with
            // rememberDrawablePainter. It uses the same 0–5, 6–10, 11–15 and 16+ levels as
            // getVibrations.
            Image(
                painter = rememberDrawablePainter(
                    AppCompatResources.getDrawable(
                        LocalContext.current,
                        getVibeIntensityDrawable(vibeData.v)
                    )
                ),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    connectedTopToys(connectToys.value)
                }
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // A numeric vibeModel is treated as an intensity, so "12" picks the third
                    // level icon. Any other string is matched against the command type strings, so
                    // "wave" picks the wave icon.
                    val res = vibeData.vibeModel.toIntOrNull()?.let {
                        getVibrations(it)
                    } ?: when (vibeData.vibeModel) {
                        CommandType.EARTHQUAKE.type -> R.mipmap.icon_earthquake
                        CommandType.FIREWORKS.type -> R.mipmap.icon_fireworks
                        CommandType.WAVE.type -> R.mipmap.icon_wave_pattern
                        CommandType.PULSE.type -> R.mipmap.icon_pulse_pattern
                        CommandType.RANDOM.type -> R.mipmap.icon_random_level
                        CommandType.RANDOM_TIME.type -> R.mipmap.icon_random_time
                        else -> -1
                    }
                    // -1 marks an unknown pattern. The cell is then left empty, and
                    // painterResource is never called with it.
                    if (res != -1)
                        Image(
                            painter = painterResource(res),
                            contentDescription = "",
                            Modifier.size(18.dp),
                            contentScale = ContentScale.FillBounds
                        )
                }
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = timeFormat,
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Draws one portrait rule card: up to two 20 dp toy icons, the panel's intensity icon, then fixed
 * coin and time rows.
 */
@Composable
fun PortraitRuleCell(list: List<ToyProfile>, panel: RulesPanel) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // With no toys the icon row is skipped entirely. The 20 dp spacer that follows still keeps
        // the rest of the card in place.
        if (list.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                when (list.size) {
                    1 -> toyIcon(list[0], iconSize = 20.dp)
                    2 -> {
                        toyIcon(list[0], iconSize = 20.dp)
                        Spacer(Modifier.width(4.dp))
                        toyIcon(list[1], iconSize = 20.dp)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Only panel.v is read from the panel, and it is turned into a level icon through
        // getVibrations.
        Image(
            painter = painterResource(getVibrations(panel.v)),
            contentDescription = "image description",
            Modifier.size(16.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(20.dp))
        Image(
            painter = painterResource(id = R.mipmap.rule_coin),
            contentDescription = "image description",
            Modifier.size(16.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = "301 - infinity",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(20.dp))
        Image(
            painter = painterResource(id = R.mipmap.rule_time),
            contentDescription = "image description",
            Modifier.size(16.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = "30 Sec",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Draws one tip-range row with three weighted cells. The range text gets 1.5 parts and the
 * duration and intensity icon get 1 part each.
 */
@Composable
fun BasicCell(data: BasicLevelData) {
    // Text fields that are missing or not numeric become 0, so a bad value shows as 0 instead of
    // failing.
    val tipBegin = data.tipBegin.toIntOrNull() ?: 0
    val tipEnd = data.tipEnd.toIntOrNull() ?: 0
    val time = data.time.toIntOrNull() ?: 0
    // A tipEnd of 0, whether from "0" or from a value that failed to parse, is shown as the
    // infinity string. "301" and "" therefore render as "301 - " followed by that string.
    val end = if (tipEnd == 0) stringResource(R.string.rules_infinity) else "$tipEnd"
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .weight(1.5f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = "$tipBegin - $end",
                color = Color.White,
                fontSize = 8.5.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Duration with the seconds suffix, so "10" renders as "10 s" and an unparsable time
            // as "0 s".
            Text(
                text = getTextAppendSecond("$time"),
                color = Color(android.graphics.Color.parseColor("#FFFD60A5")),
                fontSize = 8.5.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(getVibrations(data.v)),
                contentDescription = "image description",
                Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Draws one special-command row: token cost, a type-specific detail text and the pattern icon.
 */
@Composable
fun SpecialCell(data: CommandData) {
    // Declared without a value. Every branch of the when below assigns it exactly once, which
    // Kotlin's definite-assignment check requires before text is read.
    val text: String
    val img = when (data.type) {
        CommandType.EARTHQUAKE.type -> {
            text = getTextAppendSecond("${data.time}")
            R.mipmap.icon_earthquake
        }

        CommandType.FIREWORKS.type -> {
            text = getTextAppendSecond("${data.time}")
            R.mipmap.icon_fireworks
        }

        CommandType.WAVE.type -> {
            text = getTextAppendSecond("${data.time}")
            R.mipmap.icon_wave_pattern
        }

        CommandType.PULSE.type -> {
            text = getTextAppendSecond("${data.time}")
            R.mipmap.icon_pulse_pattern
        }

        // Random level shows the rules_level string followed by the range. Levels 1 and 4 render
        // as that label plus "1 - 4".
        CommandType.RANDOM.type -> {
            text =
                "${stringResource(id = R.string.rules_level)}${data.levelBegin} - ${data.levelEnd}"
            R.mipmap.icon_random_level
        }

        // The suffix is added once to the whole range, so 10 and 50 render as "10 - 50 s".
        CommandType.RANDOM_TIME.type -> {
            text = getTextAppendSecond("${data.minTime} - ${data.maxTime}")
            R.mipmap.icon_random_time
        }

        else -> {
            // An unknown type gives blank detail text and -1, which means no icon is drawn.
            text = ""
            -1
        }
    }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .weight(1.3f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = data.tokens,
                color = Color.White,
                fontSize = 8.5.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = Color(android.graphics.Color.parseColor("#FFFD60A5")),
                fontSize = 8.5.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Skips the icon for the -1 marker so that painterResource never gets an invalid id.
            if (img != -1)
                Image(
                    painter = painterResource(img),
                    contentDescription = "",
                    Modifier.size(16.dp),
                    contentScale = ContentScale.FillBounds
                )
        }
    }
}

/**
 * Adds a space and "s" to any text, so "20" becomes "20 s".
 */
@Composable
fun getTextAppendSecond(text: String) = "$text s"

/**
 * Maps intensity to one of four level icons with inclusive ranges: 0–5, 6–10, 11–15 and 16 or
 * more. For example, 15 gives level 3 and 20 gives level 4.
 */
@Composable
fun getVibrations(v: Int): Int {
    return when (v) {
        in 0..5 -> R.mipmap.rule_level1
        in 6..10 -> R.mipmap.rule_level2
        in 11..15 -> R.mipmap.rule_level3
        in 16..Int.MAX_VALUE -> R.mipmap.rule_level4
        else -> 1
    }
}

/**
 * Uses the same buckets as getVibrations but returns drawable ids. Any value outside them, such as
 * a negative one, falls back to the first intensity drawable.
 */
fun getVibeIntensityDrawable(v: Int) = when (v) {
    in 0..5 -> R.drawable.vibe_intensity_one
    in 6..10 -> R.drawable.vibe_intensity_two
    in 11..15 -> R.drawable.vibe_intensity_three
    in 16..Int.MAX_VALUE -> R.drawable.vibe_intensity_four
    else -> R.drawable.vibe_intensity_one
}
