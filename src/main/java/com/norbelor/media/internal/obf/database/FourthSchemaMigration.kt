package com.norbelor.media.internal.obf.database

import com.melsania.android.downloads.db.DownloadsDao_Impl

/** Version 8 to 9 of the ExoPlayer 2 downloads database ([BaseMigration]). */
class FourthSchemaMigration : BaseMigration(8, 9, DownloadsDao_Impl.CREATE_TABLE)
