/*
 * Shows an empty-message placeholder, a centred image above bold centred text, with ChatroomEmpty
 * and PrivateEmpty each passing a fixed message into MessageEmpty, which does all the layout.
 */
package com.allania.landenex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allania.landenex.R

/**
 * The caller's modifier is extended with full width and 16dp vertical padding, so callers can add
 * to these but cannot remove them.
 */
@Composable
fun MessageEmpty(modifier: Modifier, emptyMsg: String) {
    MaterialTheme() {
        Column(
            modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // ContentScale.None draws the mipmap at its intrinsic size instead of scaling it to
            // fit the bounds.
            Image(
                painter = painterResource(id = R.mipmap.ic_message_empty),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
            // The text uses a fresh Modifier rather than the caller's, and its explicit white
            // colour overrides any colour from MaterialTheme.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = emptyMsg,
                style = TextStyle(
                    color = Color.White, fontWeight = FontWeight.Bold,
                    fontSize = 15.sp, fontFamily = FontFamily.SansSerif, textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun ChatroomEmpty() {
    MaterialTheme() {
        // A bare Modifier means only the width and padding set inside MessageEmpty apply.
        MessageEmpty(modifier = Modifier, emptyMsg = "No messages in the chatroom now!")
    }
}

@Composable
fun PrivateEmpty() {
    MaterialTheme() {
        MessageEmpty(modifier = Modifier, emptyMsg = "You do not have any messages.")
    }
}
