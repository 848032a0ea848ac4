/*
 * Builds a full-screen Compose page with a cropped background image, a centred title and
 * description, a row of four named pattern previews, and two stacked buttons pinned to the bottom
 * edge. UnlockUsePatternPage lays out the screen and passes its onConnectNow and onNotNow
 * callbacks down to BottomBtn. PatternsView takes no input and builds its own label and image list
 * from resources. No state is held, so every recomposition rebuilds the whole tree, pattern list
 * included.
 */
package com.allania.landenex.ui.unlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dx.compose.common.AppScaffold
import com.dx.compose.common.theme.themeColor
import com.allania.landenex.R

/**
 * Every callback defaults to an empty lambda, so the preview tool can render this page without any
 * arguments.
 */
@Preview
@Composable
fun UnlockUsePatternPage(
    onBack: () -> Unit = {}, onConnectNow: () -> Unit = {}, onNotNow: () -> Unit = {}
) {
    MaterialTheme {
        // The value the scaffold hands to its content lambda is applied as padding on the inner
        // Box, which keeps the text and buttons inside it while the background image still covers
        // the full area.
        AppScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // This is the first child of the Box, so it is drawn underneath everything else.
                // Crop scales it to fill the screen without distortion and trims whatever
                // overflows.
                Image(
                    painter = painterResource(id = R.mipmap.base_bg),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Box(modifier = Modifier
                    .padding(it)
                    .fillMaxSize()) {
                    // The text and the pattern row stack downward from an 88dp top offset rather
                    // than being centred on the screen height.
                    Column(
                        modifier = Modifier
                            .padding(top = 88.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            stringResource(id = R.string.welcome_connect_title),
                            modifier = Modifier.padding(start = 16.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                fontStyle = FontStyle.Normal
                            ),
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            stringResource(id = R.string.welcome_connect_description),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                fontStyle = FontStyle.Normal
                            ),
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                        PatternsView()
                    }
                    // This Column is a later child of the same Box and is aligned to its bottom,
                    // so on a short screen it is drawn over the pattern row instead of pushing it
                    // up.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 16.dp, end = 16.dp, bottom = 40.dp, top = 40.dp),
                        verticalArrangement = Arrangement.Top) {
                        // BottomBtn emits two Buttons with no container of its own, so this Column
                        // is what stacks them vertically.
                        BottomBtn(onConnectNow, onNotNow)
                    }
                }
            }
        }
    }
}

@Composable
fun BottomBtn(onConnectNow: () -> Unit, onSkip: () -> Unit) {
    // The primary button is filled with themeColor. The disabled colours only take effect if the
    // button is disabled, and this call never passes an enabled flag.
    Button(
        onConnectNow,
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(themeColor, contentColor = Color.White, disabledContainerColor = themeColor, disabledContentColor = themeColor)
    ) {
        Text(
            stringResource(id = R.string.connect_now),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                fontStyle = FontStyle.Normal
            )
        )
    }
    // The secondary button has a transparent container, so only its white label shows against the
    // background. Its vertical content padding is set to zero to keep it compact below the primary
    // button.
    Button(
        onSkip,
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(Color.Transparent, contentColor = Color.White, disabledContainerColor = Color.Transparent, disabledContentColor = Color.Transparent),
        contentPadding = PaddingValues(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp)
    ) {
        Text(
            stringResource(id = R.string.notnow), style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal
            )
        )
    }
}

/**
 * Draws a decorative image with a horizontally scrolling row of pattern cells laid over its lower
 * part. The row is centred horizontally and its bottom sits 50dp above the bottom of the image.
 */
@Composable
fun PatternsView() {
    // The list is built again on every composition, and the order of the add calls sets the
    // left-to-right order of the cells.
    val patternList: MutableList<Pair<String, Painter>> = mutableListOf()
    patternList.add(Pair(stringResource(id = R.string.pattern_pulse), painterResource(id = R.mipmap.pulse_mine_pattern)))
    patternList.add(Pair(stringResource(id = R.string.pattern_wave), painterResource(id = R.mipmap.wave_minepattern)))
    patternList.add(Pair(stringResource(id = R.string.pattern_fireworks), painterResource(id = R.mipmap.fireworks_minepattern)))
    patternList.add(Pair(stringResource(id = R.string.pattern_earthquake), painterResource(id = R.mipmap.earthquake_minepattern)))
    ConstraintLayout {
        // The background reference has an empty constraint block, so the image keeps the layout's
        // default top-start position and size.
        val (background, row) = createRefs()
        Image(
            painter = painterResource(id = R.mipmap.ic_unlock_patterns),
            contentDescription = "Background",
            modifier = Modifier
                .constrainAs(background) {

                },
            contentScale = ContentScale.Crop
        )
        LazyRow(
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .constrainAs(row) {
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    bottom.linkTo(parent.bottom, 50.dp)
                }) {
            items(patternList) {
                // Each cell takes the same fraction of the row's maximum width. With four entries
                // and a 328dp row, each cell is 0.25 × 328 = 82dp, so all four fit side by side
                // without scrolling. With an empty list, items emits no cells and this line is
                // never reached.
                Column(Modifier.fillParentMaxWidth(1.0f / patternList.size), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
                    Image(
                        painter = it.second, contentDescription = "Patterns Icon", contentScale = ContentScale.Crop
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // 0x66ffffff is white with alpha 0x66 (102/255, about 40%). Labels are limited
                    // to one line and cut with an ellipsis so that a long label cannot make a
                    // narrow cell taller.
                    Text(it.first,
                        color = Color(0x66ffffff),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis)

                }
            }

        }
    }
}
