/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.cylalia.buzzee.common.softinput

object SoftInput
