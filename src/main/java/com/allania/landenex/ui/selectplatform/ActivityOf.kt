/*
 * Returns the fragment's host activity; requireActivity throws IllegalStateException if the
 * fragment is not attached.
 */
package com.allania.landenex.ui.selectplatform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun activityOf(fragment: Fragment): FragmentActivity = fragment.requireActivity()
