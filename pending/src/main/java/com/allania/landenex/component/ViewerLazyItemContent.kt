/*
 * Draws one column entry: a 20 dp gap, then a rounded, translucent card holding a single row. The
 * row has a bold name, a horizontally scrolling strip of icons from ViewerRowItems, a centered
 * relative time and a small count label. The index passed in is never read, so every entry looks
 * the same. Every size, color and text is a fixed literal.
 */
package com.allania.landenex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implements the composable item-lambda type as an object, so this single instance can be passed
 * straight to items() as itemContent.
 */
object ViewerLazyItemContent : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Column(verticalArrangement = Arrangement.Top) {
            // This leading gap puts 20 dp above each card, including the first one.
            Spacer(Modifier.height(20.dp))
            // The background is drawn before the 16 dp padding, so the fill covers the whole card,
            // inset included; the 0x1A alpha byte makes the white about 10% opaque.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0x1AFFFFFF), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .padding(16.dp),
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "Roger",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFFD734FB)
                        )
                        Spacer(Modifier.width(8.dp))
                        // This strip has no weight, so the Row measures it before the weighted
                        // timestamp; the strip takes its width first and the timestamp gets what
                        // remains.
                        LazyRow(content = ViewerRowItems)
                        // weight(1f) gives this text all leftover row width, which pushes the
                        // count label to the far end; the 10 dp padding sits inside that share.
                        Text(
                            text = "2 seconds ago",
                            modifier = Modifier
                                .weight(1f)
                                .padding(10.dp),
                            fontSize = 12.sp,
                            color = Color(0xFFCCCCCC),
                            textAlign = TextAlign.Center
                        )
                        // defaultMinSize keeps the label at least 16 dp wide even for very short
                        // text, before the 2 dp padding on each side is added.
                        Text(
                            text = "10 tks",
                            modifier = Modifier
                                .defaultMinSize(minWidth = 16.dp)
                                .padding(start = 2.dp, end = 2.dp),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
