/*
 * Extends the common pid-migration listener contract into this downloads package without adding
 * members.
 */
package com.melsania.android.downloads.listener

import com.melsania.media3.common.downloads.DownloadPidMigrationCommonListener

interface DownloadPidMigrationListener : DownloadPidMigrationCommonListener
