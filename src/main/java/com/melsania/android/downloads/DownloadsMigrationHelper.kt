package com.melsania.android.downloads

/** The ExoPlayer 2 downloads database's migration helper, which its migrations are given. */
interface DownloadsMigrationHelper
