/*
 * Missing arguments or a missing key both read as 2.
 */
package com.allania.landenex.login.ui.fragment

import androidx.fragment.app.Fragment

/** The editor's mode from the "action_type" argument: 1 while streaming (read-only panel), 2 in settings (editable). */
fun Fragment.getActionType(): Int = arguments?.getInt("action_type", 2) ?: 2

/**
 * A property form of the same value; the JvmName keeps its getter from clashing with getActionType
 * on the JVM.
 */
val Fragment.actionType: Int @JvmName("actionTypeOf") get() = getActionType()
