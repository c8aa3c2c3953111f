package com.norbelor.media.internal.obf.datasink

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink

/** Writes the master manifest into the cache, and nothing else, so a retry can read it from there. */
class ManifestCacheDataSink(
    cache: Cache,
    private val masterManifestUri: Uri,
) : DataSink {
    private val sink = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
    private var writing = false

    override fun open(dataSpec: DataSpec) {
        writing = dataSpec.uri == masterManifestUri
        if (writing) sink.open(dataSpec)
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        if (writing) sink.write(buffer, offset, length)
    }

    override fun close() {
        if (writing) sink.close()
        writing = false
    }
}
