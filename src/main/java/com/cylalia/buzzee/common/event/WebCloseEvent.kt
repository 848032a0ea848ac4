/*
 * Carries no data, so only its type identifies the event.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
class WebCloseEvent
