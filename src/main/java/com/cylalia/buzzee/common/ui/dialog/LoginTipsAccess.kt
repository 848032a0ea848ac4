/*
 * Each function forwards its arguments unchanged to loginTipsDialogShow or loginFirst, returns its
 * result and adds no checks.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// loginTipsDialogShow and loginFirst under the names their callers use.

fun showLoginTips(context: Context?, manager: FragmentManager) = loginTipsDialogShow(context, manager)

/**
 * For callers without a context; null goes on as the context.
 */
fun showLoginTips(manager: FragmentManager) = loginTipsDialogShow(null, manager)

fun showLoginTipsDialog(context: Context?, manager: FragmentManager) = loginTipsDialogShow(context, manager)

fun showLoginFirst(context: FragmentActivity, manager: FragmentManager) = loginFirst(context, manager)
