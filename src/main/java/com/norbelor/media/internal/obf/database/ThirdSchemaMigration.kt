package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 7 to 8 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class ThirdSchemaMigration : BaseMigration(7, 8, DownloadsDao_Impl.CREATE_TABLE)
