/*
 * Carries a forbidden-use result; the defaults mean not forbidden and no reason.
 */
package com.cylalia.buzzee.common.forbidden

import com.component.dxfunctionkits.ForbiddenReason

data class ForbiddenUseEvent(val isForbidden: Boolean = false, val reason: ForbiddenReason? = null)
