/*
 * A BffAction that holds a refresh interval in milliseconds and an optional device model name
 * filter pattern.
 */
package com.melsania.mediasdk.core.bff.models.common

data class SearchCastDeviceAction(
    val refreshIntervalInMs: Long,
    val deviceModelNameFilterRegex: String = "",
) : BffAction()
