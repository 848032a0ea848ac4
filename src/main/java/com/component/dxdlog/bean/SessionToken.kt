package com.component.dxdlog.bean

/**
 * The log server's S3 upload token: where a zip goes (endpoint and bucket), the session token sent
 * with it, and when it expires (epoch ms).
 */
class SessionToken(
    val sessionToken: String? = null,
    val expireTime: Long = 0L,
    val bucket: String? = null,
    val endpoint: String? = null,
)

/** The server's envelope around a token: code "0" is success. */
class SessionTokenResponse(val code: String? = null, val message: String? = null, val data: SessionToken? = null)
