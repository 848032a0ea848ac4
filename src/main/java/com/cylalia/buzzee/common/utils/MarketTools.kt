/*
 * Empty singleton object with no members at all.
 */
package com.cylalia.buzzee.common.utils

object MarketTools
