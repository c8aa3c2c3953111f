package com.melsania.android.media3.downloads.db

import android.content.Context
import com.melsania.android.media3.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.database.BaseMigration

/** Version 2 to 6 of the downloads database, with the context and migration helper it is given. */
class ContextMigrationTwo(
    val context: Context,
    val migrationHelper: DownloadsMigrationHelper,
) : BaseMigration(2, 6)
