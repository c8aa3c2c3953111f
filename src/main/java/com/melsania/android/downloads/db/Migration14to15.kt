package com.melsania.android.downloads.db

import android.content.Context
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.database.BaseMigration

/** Version 14 to 15 of the ExoPlayer 2 downloads database, with the context and migration helper it is given. */
class Migration14to15(
    val context: Context,
    val migrationHelper: DownloadsMigrationHelper,
) : BaseMigration(14, 15, DownloadsDao_Impl.CREATE_TABLE)
