/*
 * Runs one coroutine per track entry in the caller's scope, each yielding its entry, and awaits
 * them all.
 */
package com.melsania.android.downloads.utils

import com.norbelor.media.internal.obf.tracks.TrackInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.OkHttpClient

internal class TrackUpdateSizes(
    private val sizes: List<TrackInfo>,
    private val client: OkHttpClient
) {
    /**
     * awaitAll keeps input order, and an empty list returns an empty list.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<TrackInfo> {
        return sizes.map { size ->
            scope.async {
                size
            }
        }.awaitAll()
    }

}
