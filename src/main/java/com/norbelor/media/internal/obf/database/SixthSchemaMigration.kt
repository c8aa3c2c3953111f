package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 10 to 11 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class SixthSchemaMigration : BaseMigration(10, 11, DownloadsDao_Impl.CREATE_TABLE)
