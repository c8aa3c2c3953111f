/*
 * Declares a Room DAO interface with no query methods of its own.
 */
package com.melsania.android.downloads.db

import androidx.room.Dao

@Dao
interface DownloadsAnalyticsDao
