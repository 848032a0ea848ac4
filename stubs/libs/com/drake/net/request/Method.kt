// Stands in for drake Net's Method (com.drake.net.request): the HTTP methods.
package com.drake.net.request

enum class Method {
    GET, HEAD, OPTIONS, TRACE, POST, DELETE, PUT, PATCH
}
