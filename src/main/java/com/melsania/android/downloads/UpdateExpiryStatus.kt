/*
 * Runs the expired-download check using the flag from expiryIntervalPeriodIsJustOnce.
 */
package com.melsania.android.downloads

internal suspend fun DownloadTracker.updateExpiryStatus() {
    checkExpiredDownloads(expiryIntervalPeriodIsJustOnce())
}
