/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.cylalia.base.report

object AnalyticsUserProperty
