/*
 * Downloads page navigation params; plain class, so equality is by identity; source may be null.
 */
package com.melsania.mediasdk.core.bff.models.common

class DownloadsPageParams(
    val isFullyOffline: Boolean,
    val pageSource: DownloadsPageSource?
) : BffPageNavigationParams
