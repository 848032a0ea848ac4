/*
 * Carries an integer page with a ClickAction; open, so subclasses may extend it.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
open class CloseEvent(val page: Int, val action: ClickAction)
