/*
 * Pairs each camera direction with its string facing value.
 */
package com.allania.landenex.livestream

enum class CameraFacing(val facing: String) {
	BACK("0"),
	FRONT("1")
}
