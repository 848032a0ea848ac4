/*
 * Each of the four constants carries a fixed string in type.
 */
package com.cylalia.buzzee.wear_data.user

enum class PrivateType(val type: String) {
    USER_INITIATE_PRIVATE ("userInitiatePrivate"),
    USER_END_PRIVATE ("userEndPrivate"),
    USER_CANCEL_PRIVATE ("userCancelPrivate"),

    MODEL_SHOW_END ("model_show_end"),
}
