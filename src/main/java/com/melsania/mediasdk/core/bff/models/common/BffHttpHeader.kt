/*
 * One HTTP header, stored as a key and value string pair.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffHttpHeader(
    val key: String,
    val value: String,
)
