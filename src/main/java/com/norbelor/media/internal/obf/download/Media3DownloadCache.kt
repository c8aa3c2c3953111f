package com.norbelor.media.internal.obf.download

import androidx.media3.datasource.cache.Cache

/** The downloads' Media3 cache as the player gets it (null when downloads use ExoPlayer). */
class Media3DownloadCache(val cache: Cache)
