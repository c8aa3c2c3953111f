/*
 * Supplies a DataSink.Factory whose createDataSink builds a new ManifestCacheDataSink on every
 * call. Each sink gets the same Cache and master manifest Uri that were fixed when the factory was
 * built. The outer class has no members of its own and only holds Factory.
 */
package com.melsania.player.core.exo.optimizedretry

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.cache.Cache
import com.norbelor.media.internal.obf.datasink.ManifestCacheDataSink
import com.norbelor.media.internal.obf.logging.Logger

class MasterManifestCacheDataSink {
    class Factory constructor(
        private val cache: Cache,
        private val masterManifestUri: Uri
    ) : DataSink.Factory {
        override fun createDataSink(): DataSink {
            Logger.debug("MasterManifestCacheDataSink", "In createDataSink, New instance of MasterManifestCacheDataSink")
            return ManifestCacheDataSink(
                cache,
                masterManifestUri
            )
        }
    }
}
