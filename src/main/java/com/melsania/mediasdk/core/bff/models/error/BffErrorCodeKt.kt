/*
 * Builds an analytics label by prefixing the numeric code, e.g. BFF_104 becomes "BFF_104".
 */
@file:JvmName("BffErrorCodeKt")

package com.melsania.mediasdk.core.bff.models.error

fun BffErrorCode.toAnalyticsCode(): String {
    return "BFF_$code"
}
