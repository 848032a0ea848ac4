package com.allania.landenex.utils

/**
 * Declares no members, so it carries no state or behaviour.
 */
object UrlUtils
