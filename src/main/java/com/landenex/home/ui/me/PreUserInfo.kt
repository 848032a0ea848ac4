/*
 * Shows UserInfo for a newly built, default-constructed UserLoginBean.
 */
package com.landenex.home.ui.me

import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

@Composable
internal fun PreUserInfo() {
    UserInfo(UserLoginBean())
}
