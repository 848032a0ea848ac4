/*
 * Shows a full-screen prompt: a cropped background image, a scrollable column with a title, two
 * descriptions and two images, and a button pinned to the bottom. Tapping the button invokes
 * onGetIt. painterPatternStep supplies the last image in the column, picked from the language
 * argument. Every parameter has a default, so the preview can render the page without arguments.
 */
package com.allania.landenex.ui.unlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dx.compose.common.AppScaffold
import com.dx.compose.common.theme.primary
import com.allania.landenex.R

/**
 * The language value is passed straight to painterPatternStep. The other texts come from string
 * resources, so they follow the resource locale rather than this argument.
 */
@Composable
@Preview
fun UnlockRecommendPage(
    language:String = "en",
    onBack: () -> Unit = {},
    onGetIt: () -> Unit = {},
) {
    MaterialTheme {
        // AppScaffold hands its content padding to the content lambda as it. The inner content Box
        // applies that padding, while the background image ignores it so it can fill the whole
        // screen.
        AppScaffold(modifier = Modifier.fillMaxSize().navigationBarsPadding()){
            // Box draws its children in declaration order, each over the previous one. The
            // background sits at the bottom, the scrolling content above it, and the button on
            // top.
            Box(modifier = Modifier.fillMaxSize()) {
                // Crop scales the image to cover the box while keeping its aspect ratio, cutting
                // off whatever overflows at the edges.
                Image(
                    painter = painterResource(R.mipmap.base_bg),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Box(modifier = Modifier.padding(it).fillMaxSize()) {
                    // Modifier order matters here. The 100dp bottom padding sits outside
                    // verticalScroll, so the scroll viewport stops 100dp above the bottom and text
                    // does not scroll under the button area. The 88dp top padding sits inside the
                    // scroll, so it scrolls away with the content.
                    Column(
                        modifier = Modifier.padding(bottom = 100.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(top = 88.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The column centers the whole element, start padding included. With 16dp
                        // of start padding only, the text appears about 8dp right of true center.
                        Text(
                            text = stringResource(R.string.welcome_recommend_title),
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 16.dp)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // There is no textAlign here, so multi-line text is start-aligned inside
                        // the 42dp side margins. The second description, by contrast, is centered.
                        Text(
                            text = stringResource(R.string.welcome_recommend_description1),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(horizontal = 42.dp)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Image(
                            painter = painterResource(R.mipmap.img_empty_connect),
                            contentDescription = "Background",
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                        Text(
                            text = stringResource(R.string.welcome_recommend_description2),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 40.dp)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Uses the same 42dp side margins as the first description, so the two
                        // line up.
                        Image(
                            painter = painterPatternStep(language),
                            contentDescription = "Background",
                            modifier = Modifier.padding(horizontal = 42.dp)
                        )
                    }
                }
                // This button is a child of the outer Box, not of the scrolling column, so it
                // stays fixed at the bottom center while the content scrolls. Its 40dp vertical
                // padding lifts it off the bottom edge.
                Button(onClick = { onGetIt.invoke() },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp).align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary,
                        contentColor = Color.White,
                        disabledContentColor = primary,
                        disabledContainerColor = primary)) {
                    // The text color is set to white explicitly, matching the button's
                    // contentColor.
                    Text(
                        text = stringResource(R.string.welcome_got_it),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

            }
        }
    }



}

// Pattern step image for the given language, English for any other
@Composable
fun painterPatternStep(language: String): Painter {
    // Matching is exact and case-sensitive. "es" and "ru" get their own images, while "en", "ES",
    // "es-ES" or an empty string all fall through to the English image.
    return when (language) {
        "es" -> painterResource(R.mipmap.ic_unlock_pattern_step_es)
        "ru" -> painterResource(R.mipmap.ic_unlock_pattern_step_ru)
        else -> painterResource(R.mipmap.ic_unlock_pattern_step_en)
    }
}
