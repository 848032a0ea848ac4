package com.cylalia.buzzee.common.ktx

/** The signed-in user's email, "" when logged out (see currentUserEmail()). */
val currentUserEmail: String
    get() = currentUserEmail()
