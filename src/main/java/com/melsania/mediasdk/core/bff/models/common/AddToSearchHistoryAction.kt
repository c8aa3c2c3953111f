/*
 * Action carrying a search-history entry with its page link, optional image, instrumentation
 * payload and expiry in seconds, plus inherited success and failure follow-up lists.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.google.protobuf.ByteString

data class AddToSearchHistoryAction(
    val history: String,
    val pageUrl: String,
    val isContent: Boolean,
    val imageUrl: String?,
    val pageType: String,
    val instrumentationUrl: String,
    val instrumentationValue: ByteString,
    val historyExpiryDurationInSecond: Long
) : BffAction()
