/*
 * The three HTTP methods a BffHttpRequestCommons can carry.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffHttpRequestType {
    GET, POST, PUT,
}
