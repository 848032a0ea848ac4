/*
 * Draws a full-screen welcome page. A cropped background image sits at the back. Over it, a column
 * stacks a logo, a title, an introduction and an illustration, and a button is pinned to the
 * bottom. Pressing the button calls onGetStarted, leaving navigation to the caller.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dx.compose.common.AppScaffold
import com.dx.compose.common.theme.PrimaryColor
import com.allania.landenex.R

/**
 * Both callbacks default to no-op lambdas, which is what lets the Preview annotation render this
 * composable without arguments.
 */
@Composable
@Preview
fun UnlockWelcomePage(
    onBack: () -> Unit = {},
    onGetStarted: () -> Unit = {}
) {
    // MaterialTheme with no arguments supplies the default colors and typography that Button and
    // Text fall back on below.
    MaterialTheme {
        // navigationBarsPadding keeps the whole scaffold above the system navigation bar. The
        // contentPadding it passes in is applied only to the inner Box further down, so the
        // background image can still span the full area.
        AppScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) { contentPadding ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {


                // 背景图片
                Image(
                    painter = painterResource(id = R.mipmap.base_bg),
                    contentDescription = "Background",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Only this inner Box takes contentPadding, so the column and the button respect
                // the scaffold's insets while the background behind them does not.
                Box(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
                    // The Column fills the width but wraps its height, so Arrangement.Center has
                    // no spare height to distribute. Its children simply stack downward from the
                    // 88dp top offset, centered horizontally.
                    Column(
                        modifier = Modifier
                            .padding(top = 88.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // No size modifier is given, so the logo is measured at its intrinsic
                        // size. FillBounds only stretches it if the parent constrains it to a
                        // different size.
                        Image(
                            painter = painterResource(id = R.mipmap.ic_long_logo),
                            contentDescription = "Background",
                            contentScale = ContentScale.FillBounds
                        )
                        // The title below is capped at one line with an ellipsis, while the
                        // introduction under it wraps freely inside its 50dp side padding.
                        Spacer(modifier = Modifier.height(20.dp))

                        // 标题
                        Text(
                            text = stringResource(R.string.welcome_stream_master),
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        // 简介
                        Text(
                            text = stringResource(R.string.welcome_introduction),
                            modifier = Modifier.padding(horizontal = 50.dp),
                            color = Color(android.graphics.Color.parseColor("#FFFFFF")),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        // A larger 70dp gap separates the text block from the icon illustration.
                        Spacer(modifier = Modifier.height(70.dp))
                        // 图标列表
                        Image(
                            painter = painterResource(id = R.mipmap.ic_unlock_welcome),
                            contentDescription = "Background",
                            contentScale = ContentScale.Crop
                        )
                        // The button is a sibling of this Column in the Box, not a child, so this
                        // spacer only lengthens the column and does not push the button down.
                        Spacer(modifier = Modifier.height(100.dp))

                    }

                    // align comes from the enclosing BoxScope. Padding is applied after
                    // fillMaxWidth, so it insets the button rather than the available width: on a
                    // 360dp-wide box the button is 328dp wide and sits 40dp above the bottom edge.
                    Button(
                        onClick = { onGetStarted() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 40.dp)
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PrimaryColor,
                            contentColor = Color.White,
                            disabledContainerColor = PrimaryColor,
                            disabledContentColor = PrimaryColor
                        )
                    ) {
                        // The label's color comes from the White contentColor set in the button
                        // colors above.
                        Text(
                            text = "Get started",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }



            }
        }
    }
}
