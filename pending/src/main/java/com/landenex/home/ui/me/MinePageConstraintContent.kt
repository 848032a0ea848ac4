/*
 * Builds the Mine page body inside a constraint layout: a scrollable column with the account
 * description, a spacer, the settings card and a weighted spacer, then a bottom text that is a
 * logout button when logged in and an empty placeholder otherwise. The column's bottom is linked
 * to the top of the bottom text, and both branches place that text at the same reference. Click
 * callbacks are wrapped in forwarders that the composer caches and rebuilds only when the change
 * checks report a new callback. The scope's helpers hash is read before reset and compared at the
 * end, and onHelpersChanged runs if it differs.
 */
package com.landenex.home.ui.me

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dx.compose.common.theme.ButtonBackground
import com.landenex.home.R
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * Holds as fields every value the content needs, because invoke itself receives only a composer
 * and its own change flags.
 */
class MinePageConstraintContent(
    private val `$scope`: ConstraintLayoutScope,
    private val `$$changed`: Int,
    private val `$onHelpersChanged`: () -> Unit,
    private val `$isLogin`: Boolean,
    private val `$$changed$inlined`: Int,
    private val `$$composer$inlined`: Composer,
    private val `$onLogout`: Function0<Unit>,
    private val `$loginBean`: UserLoginBean,
    private val `$toLogin`: Function0<Unit>,
    private val `$$dirty`: Int,
    private val `$settingItems`: List<MineCellBean>,
    private val `$onItemClick`: Function2<Int, MineCellBean, Unit>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        composer!!
        // Skips only when changed masked with 0xb equals 2 and the composer allows skipping; for
        // example, changed 2 gives 2 xor 2 = 0 and may skip, while changed 3 gives 3 xor 2 = 1 and
        // does not.
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Read before reset so the check at the end can tell whether building the constraints
        // below changed the helpers.
        val helpersHashCode = `$scope`.helpersHashCode
        `$scope`.reset()
        val scope = `$scope`
        // Two references: gap constrains the column, and colText constrains the bottom text that
        // the column's bottom links to.
        val refs = scope.createRefs()
        val (gap, colText) = refs
        val v = Modifier.fillMaxSize().scrollable(
            state = rememberScrollState(0, composer, 0, 1),
            orientation = Orientation.Vertical,
        )
        // The cache is keyed on whether colText changed, so the same constraint lambda is reused
        // while the reference stays the same.
        val titleConstraints = composer.cache(composer.changed(colText)) {
            MinePageTitleConstraints(colText)
        }
        Column(
            modifier = with(scope) { v.constrainAs(gap, titleConstraints as Function1<ConstrainScope, Unit>) },
            verticalArrangement = Arrangement.Top,
        ) {
            // The flags come from $$dirty shifted right by 9, masked with 0x70 and or'd with 0x8;
            // for example, $$dirty 0x2000 gives 0x10, then 0x18.
            MinePageDescriptionSection(
                loginBean = `$loginBean`, toLogin = `$toLogin`, composer = composer,
                changed = `$$dirty` shr 9 and 0x0070 or 0x0008, default = 0,
            )
            Spacer(modifier = Modifier.height(20.dp), composer = composer, changed = 0x0006)
            // Re-create the forwarder only when the caller's onItemClick may have changed
            val itemClickChanged = (`$$changed$inlined` and 0x1c00 xor 0xc00) > 2048 &&
                `$$composer$inlined`.changed(`$onItemClick`) || (`$$changed$inlined` and 0xc00) == 2048
            // Examples for the 0x1c00 bits of $$changed$inlined: 0x800 makes the second test true
            // and rebuilds; 0 gives 0xc00 = 3072 > 2048 and leaves the choice to composer.changed;
            // 0xc00 makes both tests false and keeps the cached forwarder.
            val itemClick = composer.cache(itemClickChanged) {
                MinePageItemClickForwarder(`$onItemClick`)
            }
            MineSettingCard(
                items = `$settingItems`, onItemClick = itemClick,
                composer = composer, changed = 0x0008, default = 0,
            )
            // The weighted spacer takes whatever height the column has left after the card.
            Spacer(modifier = Modifier.weight(1f, true), composer = composer, changed = 0)
        }
        if (`$isLogin`) {
            val text = stringResource(R.string.common_logout, composer, 0)
            // Re-create the forwarder only when the caller's onLogout may have changed
            val logoutChanged = (`$$changed$inlined` and 0x70000 xor 0x30000) > 131072 &&
                `$$composer$inlined`.changed(`$onLogout`) || (`$$changed$inlined` and 0x30000) == 131072
            // Same scheme on the 0x70000 bits: 0x20000 equals 131072 and rebuilds; 0 gives
            // 0x30000, which is above 131072, so the composer decides.
            val logoutClick = composer.cache(logoutChanged) {
                MinePageLogoutForwarder(`$onLogout`)
            }
            Text(
                text = text, modifier = with(scope) {
                    // Padding order matters: the 24dp bottom padding sits outside the rounded
                    // background and the 24dp/14dp padding inside it, so the button stays clear of
                    // the parent's bottom.
                    Modifier.clickable(onClick = logoutClick)
                        .constrainAs(colText, MinePageLogoutConstraints.INSTANCE)
                }.fillMaxWidth().padding(bottom = 24.dp).background(ButtonBackground, RoundedCornerShape(12.dp))
                    .padding(horizontal = 24.dp, vertical = 14.dp),
                color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center, composer = composer, changed = 200064, changed1 = 0,
                default = 130512,
            )
        } else {
            // Keeps colText placed at the bottom with the same paddings, but with no background or
            // click, so the column's bottom link still has a target when logged out.
            Text(
                text = "", modifier = with(scope) {
                    Modifier.constrainAs(colText, MinePageFooterConstraints.INSTANCE)
                }.fillMaxWidth().padding(bottom = 24.dp).padding(horizontal = 24.dp, vertical = 14.dp),
                fontSize = 15.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center, composer = composer, changed = 199686, changed1 = 0,
                default = 130516,
            )
        }
        // A differing hash means building the constraints in this pass changed the helpers, so the
        // owner is told through the callback.
        if (`$scope`.helpersHashCode != helpersHashCode) {
            `$onHelpersChanged`()
        }
    }
}
