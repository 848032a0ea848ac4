/*
 * Global Application set in AppInitializer.create; reading it earlier throws.
 */
@file:JvmName("ApplicationKt")

package com.cylalia.buzzee.common.ktx

import android.app.Application

lateinit var application: Application
