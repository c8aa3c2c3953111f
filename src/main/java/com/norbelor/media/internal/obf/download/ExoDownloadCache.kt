package com.norbelor.media.internal.obf.download

import com.google.android.exoplayer2.upstream.cache.Cache

/** The downloads' ExoPlayer cache as the player gets it (null when downloads use Media3). */
class ExoDownloadCache(val cache: Cache)
