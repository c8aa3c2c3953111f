/*
 * Adds no members; it only re-exposes DownloadPidMigrationCommonListener in this package.
 */
package com.melsania.android.media3.downloads.listener

import com.melsania.media3.common.downloads.DownloadPidMigrationCommonListener

interface DownloadPidMigrationListener: DownloadPidMigrationCommonListener
