// Stands in for drake Net's UrlRequest (com.drake.net.request): a request without a body.
package com.drake.net.request

open class UrlRequest : BaseRequest()
