/*
 * Declares a Room DAO interface that has no query methods.
 */
package com.melsania.android.downloads.db

import androidx.room.Dao

@Dao
interface DownloadsOfflineWatchWidgetDao
