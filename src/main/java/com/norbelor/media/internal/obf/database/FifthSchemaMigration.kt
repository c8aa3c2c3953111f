package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 9 to 10 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class FifthSchemaMigration : BaseMigration(9, 10, DownloadsDao_Impl.CREATE_TABLE)
