/*
 * Lets a Context open a URL through the top-level openUrl.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context

fun Context.openUrl(url: String?) = openUrl(this, url)
