/*
 * Sealed set of downloads page sources; only NoInternetBottomSheet carries data, a page type
 * string.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed class DownloadsPageSource {
    object AppOpen : DownloadsPageSource()
    data class NoInternetBottomSheet(val pageType: String) : DownloadsPageSource()
    object UnKnown : DownloadsPageSource()
}
