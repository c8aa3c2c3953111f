package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 11 to 12 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class SeventhSchemaMigration : BaseMigration(11, 12, DownloadsDao_Impl.CREATE_TABLE)
