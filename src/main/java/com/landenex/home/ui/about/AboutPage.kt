/*
 * Draws an about screen in Compose: a themed scaffold over a cropped background image, holding a
 * version card and a card of setting entries. AboutScreen collects the Orbit state of its view
 * model and passes settingItems to SettingCard. SettingCard reports a tap as (item, index), and
 * AboutScreen swaps that to (index, item) before calling its own onItemClick. VersionCard shows
 * two images and a label made of the app name and version, with "-dev" added for debuggable
 * builds.
 */
package com.landenex.home.ui.about

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dx.compose.common.AppScaffold
import com.dx.compose.common.ItemCell
import com.dx.compose.common.theme.cardBackground
import com.google.accompanist.themeadapter.material3.Mdc3Theme
import com.landenex.home.R
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Every parameter has a default, so the preview can render it; the view model comes from Koin
 * unless a caller passes one.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
fun AboutScreen(
    model: AboutViewModel = koinViewModel(),
    appVersionName: String = "1.0.0",
    onItemClick: (Int, AboutCellBean) -> Unit = { _, _ -> },
) {
    Mdc3Theme {
        AppScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            topBarTitle = { Text(text = stringResource(R.string.about)) },
        ) { contentPadding ->
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = painterResource(id = R.mipmap.base_bg),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Reading the state here makes this content recompose whenever the view model
                // publishes a new state.
                val state = model.collectAsState()
                Box(modifier = Modifier.padding(contentPadding)) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The dev flag comes from the debuggable bit of the running app's flags:
                        // any nonzero result of the mask means a debuggable build, so the label
                        // gets the "-dev" suffix.
                        VersionCard(
                            appVersionName,
                            isDev = (LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        // The callback arguments are reordered on purpose, because SettingCard
                        // passes (item, index) while AboutScreen's caller expects (index, item).
                        SettingCard(state.value.settingItems,
                            onItemClick = { item, i ->
                                onItemClick(i, item)
                            })
                    }
                }
            }
        }
    }
}

/**
 * With the default empty list, the card shows only its rounded background and the list's vertical
 * padding.
 */
@Composable
fun SettingCard(
    settingItems: List<AboutCellBean> = ArrayList(),
    onItemClick: (AboutCellBean, Int) -> Unit = { _, _ -> },
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        color = cardBackground
    ) {
        // User scrolling is turned off, so entries that fall below the card's visible height
        // cannot be reached by scrolling.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            userScrollEnabled = false
        ) {
            // The index is the entry's position in settingItems, and it is passed back together
            // with the item so the caller can tell entries apart.
            itemsIndexed(settingItems) { index, item ->
                ItemCell(
                    text = item.title,
                    textColor = Color.White,
                rightIcon = R.mipmap.icon_right_arrow,
                    onClick = { onItemClick(item, index) },
                )
            }
        }
    }
}

/**
 * The defaults show a dev build at version 1.0.0 in the preview.
 */
@Preview
@Composable
fun VersionCard(
    appVersionName: String = "1.0.0",
    isDev: Boolean = true
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        // The background is set on the column, and the Surface's 16 dp rounded shape clips it to
        // the card's corners.
        Column(
            Modifier
                .fillMaxWidth()
                .background(cardBackground)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.mipmap.lvs_launcher),
                contentDescription = "logo",
                modifier = Modifier.size(44.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Image(
                painter = painterResource(id = R.mipmap.icon_steam_logo),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(17.dp))
            // The suffix is added after the version, so version "2.3" on a debuggable build reads
            // as the app name, a space, then "2.3-dev".
            Text(
                text = "${stringResource(R.string.app_name)} $appVersionName" + if (isDev) "-dev" else "",
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
