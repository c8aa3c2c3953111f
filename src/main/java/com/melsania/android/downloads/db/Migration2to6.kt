package com.melsania.android.downloads.db

import android.content.Context
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.database.BaseMigration

/** Version 2 to 6 of the ExoPlayer 2 downloads database, with the context and migration helper it is given. */
class Migration2to6(
    val context: Context,
    val migrationHelper: DownloadsMigrationHelper,
) : BaseMigration(2, 6, DownloadsDao_Impl.CREATE_TABLE)
