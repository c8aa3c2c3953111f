package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 1 to 2 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class FirstSchemaMigration : BaseMigration(1, 2, DownloadsDao_Impl.CREATE_TABLE)
