/*
 * Carries a string code so that HTTP statuses and LOCAL_UN_DEFINE_ERROR share one field;
 * NetAllSubscriber builds these.
 */
package com.component.dxhttp

/**
 * A failed request: the server's (or a local) error code and its message.
 */
open class NetException(val code: String?, message: String?) : Exception(message) {

    /** The failure's message (the callers' name for it). */
    val detailMessage: String get() = message.orEmpty()

    companion object {
        /** The code of a failure that carries no code of its own. */
        const val LOCAL_UN_DEFINE_ERROR = "-1"
    }
}
