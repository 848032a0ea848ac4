/*
 * Each constant carries the lowercase text held in type.
 */
package com.cylalia.buzzee.wear_data.tracker

/**
 * The camera in use after a switch, logged as the element id of STREAMING_CAMERA.
 */
enum class Camera(val type: String) {
    FRONT("front"),
    BACK("back");
}
