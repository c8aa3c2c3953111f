/*
 * Pairs a list of callout tags with a separator string.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffCalloutTagList(
    val calloutTagList: List<BffTag.CalloutTag>,
    val separator: String
)
