/*
 * Names the request styles that callers can choose from, and the enum order fixes each constant's
 * ordinal.
 */
package com.cylalia.buzzee.common.network

enum class RequestMethod {
    GET_JSON,
    GET,
    GET_NO_RULE,
    POST,
    POST_ASYNC,
    POST_JSON,
    POST_JSON_SYNC,
    ZIP,
    UPLOAD_MULTI,
    UPLOAD_FILE_WITH_PARAMS,
    UPLOAD
}
