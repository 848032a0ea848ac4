/*
 * Carries whether a link was handled; the default is false.
 */
package com.cylalia.buzzee.common.forbidden

data class HandleLinkEvent(val handleLinkSuccess: Boolean = false)
