package com.cylalia.buzzee.common.firebase

/**
 * Singleton object that declares no members or state.
 */
object FirebaseUtil
