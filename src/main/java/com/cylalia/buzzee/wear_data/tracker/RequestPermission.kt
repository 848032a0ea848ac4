/*
 * Maps camera and microphone permission requests to lowercase strings.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class RequestPermission(val type: String) {
    CAMERA("camera"),
    MICROPHONE("microphone");
}
