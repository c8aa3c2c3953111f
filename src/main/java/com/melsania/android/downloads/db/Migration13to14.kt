package com.melsania.android.downloads.db

import android.content.Context
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.database.BaseMigration

/** Version 13 to 14 of the ExoPlayer 2 downloads database, with the context and migration helper it is given. */
class Migration13to14(
    val context: Context,
    val migrationHelper: DownloadsMigrationHelper,
) : BaseMigration(13, 14, DownloadsDao_Impl.CREATE_TABLE)
