package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 6 to 7 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class SecondSchemaMigration : BaseMigration(6, 7, DownloadsDao_Impl.CREATE_TABLE)
