/*
 * Marks an empty interface as a Room DAO with no declared operations.
 */
package com.melsania.android.media3.downloads.db

import androidx.room.Dao

@Dao
interface DownloadsAnalyticsDao
