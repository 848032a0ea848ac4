/*
 * Pairs an animation file name with the md5 that loadFile reported.
 */
package com.cylalia.buzzee.common.utils.vap

data class VapVideoInfo(val fileName: String, val md5: String)
