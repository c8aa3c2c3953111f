package com.melsania.android.downloads.db

import android.content.Context
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.database.BaseMigration

/** Version 2 to 10 of the ExoPlayer 2 downloads database, with the context and migration helper it is given. */
class Migration2to10(
    val context: Context,
    val migrationHelper: DownloadsMigrationHelper,
) : BaseMigration(2, 10, DownloadsDao_Impl.CREATE_TABLE)
