/*
 * Builds the "me" screen in Compose. MineScreen collects state from a MineViewModel supplied by
 * Koin through Orbit, then hands the login bean and the cell list to MinePage inside a themed
 * scaffold with a back button. MinePage draws a cropped background image behind a ConstraintLayout
 * that stacks the user info card, the settings list card and, only when logged in, a log-out text.
 * Login status comes from isLoginState, which treats a non-empty gtoken as logged in. ProfileCard
 * is a separate card with name, follower count and broadcast length under an overlapping avatar,
 * and every click is reported only through callback parameters.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.dx.compose.common.AppScaffold
import com.dx.compose.common.theme.AppTheme
import com.dx.compose.common.theme.CardBackground
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Every parameter has a default, so the card can be composed with no arguments; a null loginBean
 * only affects the avatar path, which then becomes empty.
 */
@Composable
fun ProfileCard(
    loginBean: UserLoginBean? = UserLoginBean(),
    followers: Int = 0,
    broadcastLength: String = "00:00:00",
    userName: String = "Account name",
) {
    // The rounded shape is used only by the Surface; the avatar is clipped separately to a circle.
    val shape = RoundedCornerShape(16.dp)
    // Children of BoxWithConstraints overlap, so the avatar drawn later lands on top of the card.
    // Min constraints are not propagated, so each child keeps its own size and the card fills the width itself.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter,
        propagateMinConstraints = false
    ) {
        // The 22.dp top padding pushes the card down so the 44.dp avatar, aligned top-center in
        // the box, straddles its top edge: the avatar spans 0 to 44dp and the card starts at 22dp,
        // so half the avatar overlaps the card.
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

                // The overlapping half of the avatar reaches 22dp into the card, and this 10dp
                // spacer plus the column's 20dp padding gives 30dp, which keeps the name below the
                // avatar.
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
                    // Each stat is one Text with two styled lines, a bold value and a grey label.
                    // Weight 1f on both stats splits the row evenly around the divider, and
                    // maxLines = 2 matches the single newline.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color.White,
                                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // Locale.US groups thousands with commas whatever the device
                                // locale, so 12345 followers shows as "12,345".
                                append(
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .format(followers)
                                )
                            }
                            // This newline is what splits the value and the label into the two
                            // lines allowed by maxLines.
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
                    // The divider is sized explicitly to a 1x18dp vertical bar and painted by its
                    // background. It has no weight, so it keeps its fixed width between the two
                    // weighted stats.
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
                                // The broadcast length is shown exactly as passed, with no
                                // formatting; the default is "00:00:00".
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
        // The avatar is composed after the Surface, so it draws on top. Its URL is
        // WearUtil.avatarPrefix plus avatarToB; when the bean, userInfoBean or avatarToB is null,
        // only the prefix is requested. The portrait resource covers both loading and failure.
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

@ExperimentalMaterial3Api
@Composable
@Preview
fun MineScreen(
    model: MineViewModel = koinViewModel(),
    onBack :()->Unit = {},
    onItemClick: (index: Int, bean: MineCellBean) -> Unit = { _, _ -> },
    toLogin :()->Unit = {},
    onLogout: () -> Unit = {},
) {
    // collectAsState turns the Orbit container's state into Compose state, so each new state
    // recomposes the screen and passes the fresh userLoginBean and items to MinePage.
    val mineState by model.collectAsState()

    AppTheme {
        // The scaffold's paddingValues go to MinePage, which applies them only to its foreground
        // content.
        AppScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // The top bar holds only this back arrow, which calls onBack; the
                            // title slot is left empty.
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            MinePage(
                paddingValues,
                mineState.userLoginBean,
                mineState.items,
                onItemClick,
                toLogin,
                onLogout
            )
        }
    }
}

/**
 * Each cell is a full-width clickable line of white text showing its title.
 */
@Composable
fun MineSettingCard(
    settingItems: List<MineCellBean> = ArrayList(),
    onItemClick: (index: Int, bean: MineCellBean) -> Unit = { _, _ -> },
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        color = CardBackground,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
            // The index passed to onItemClick is the item's position in settingItems, so any
            // caller that branches on the index depends on the order of the list it supplied.
            itemsIndexed(settingItems) { index, item ->
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(index, item) },
                    color = Color.White,
                )
            }
        }
    }
}


/**
 * The avatar URL here is built from WearUtil.imageBaseUrl, not from the avatarPrefix that
 * ProfileCard uses. With no avatar, only the base URL is requested and the portrait placeholder
 * shows on error.
 */
@Composable
fun UserInfo(bean: UserLoginBean?,   toLogin: () -> Unit = {}) {
    val avtar = bean?.userInfoBean?.avatarToB ?: ""

    val url = WearUtil.imageBaseUrl + avtar
    // isLoginState remembers its result keyed on gtoken, so the check reruns only when the token
    // changes.
    val isLogin = isLoginState(bean)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CardBackground, RoundedCornerShape(12.dp))
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {


        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(44.dp),
            placeholder = painterResource(R.mipmap.ic_portrait),
            error = painterResource(R.mipmap.ic_portrait),
        )
        Spacer(Modifier.width(16.dp))

        // When logged in, the user name is shown on one line with an ellipsis, and a null userName
        // shows as empty text. When logged out, only the "log in" text, not the whole row, is
        // clickable and calls toLogin.
        if (isLogin) {
            Text(
                text = bean?.userName ?: "",
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            Text(
                text = stringResource(R.string.common_log_in),
                modifier = Modifier.clickable {
                    toLogin()
                },
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}


/**
 * values are the scaffold's insets. The list and the callbacks are passed through to the child
 * cards unchanged.
 */
@Composable
fun MinePage(
    values: PaddingValues,
    bean: UserLoginBean?,
    list: List<MineCellBean>,
    onItemClick: (index: Int, bean: MineCellBean) -> Unit = { _, _ -> },
    toLogin: () -> Unit = {},
    onLogout: () -> Unit = {},
) {

    // The same login check drives both the card contents in UserInfo and whether the log-out text
    // exists at all.
    val isLogin = isLoginState(bean)
    Box(modifier = Modifier.fillMaxSize()) {
        // The background is the first child of the Box, so everything after it is drawn on top.
        // Crop fills the whole area while keeping the image's aspect ratio.
        Image(
            painter = painterResource(R.mipmap.base_bg),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The insets are applied to this inner Box rather than the outer one, so the background
        // extends under the top bar while the cards stay clear of it.
        Box(modifier = Modifier.padding(values)) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // All three references are created on every pass, but logoutRef is attached to a
                // composable only when the user is logged in.
                val (userInfoRef, settingCardRef, logoutRef) = createRefs()

                // 个人信息卡片
                Box(modifier = Modifier.constrainAs(userInfoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {
                    UserInfo(bean,  toLogin)
                }

                // 设置列表卡片
                Box(modifier = Modifier.constrainAs(settingCardRef) {
                    // The settings card is anchored 20dp below the bottom of the user info card,
                    // so its position follows the info card's height.
                    top.linkTo(userInfoRef.bottom, margin = 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {
                    MineSettingCard(settingItems = list, onItemClick = onItemClick)
                }

                // 仅登录后显示退出登录
                if (isLogin) {
                    Text(
                        text = "Log out",
                        modifier = Modifier
                            .constrainAs(logoutRef) {
                                // The log-out text is pinned to the bottom of the
                                // ConstraintLayout, which already has 16dp bottom padding, and is
                                // centered horizontally by linking both start and end to the
                                // parent.
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .clickable { onLogout() },
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}


@Composable
fun isLoginState(bean: UserLoginBean?): Boolean {
    return remember(bean?.gtoken) {
        // A null bean makes bean?.gtoken null, so isNullOrEmpty is true and the result is false; a
        // gtoken of "" also gives false, and any other token gives true.
        !bean?.gtoken.isNullOrEmpty()
    }
}
