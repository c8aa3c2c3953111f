package com.melsania.android.media3.downloads.utils

import com.norbelor.media.internal.obf.tracks.TrackInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient

/**
 * Runs one coroutine per track in this list and collects the resulting tracks.
 *
 * @param client the [OkHttpClient] instance.
 * @return the list of tracks.
 */
internal suspend fun List<TrackInfo>.updateSizes(
    client: OkHttpClient,
) = coroutineScope {
    // Launch a coroutine for each track.
    map { track ->
        async {
            // awaitAll keeps input order; an empty list gives an empty list, and any failure
            // cancels the others and rethrows.
            track
        }
    }.awaitAll() // Wait for all coroutines to finish.
}
