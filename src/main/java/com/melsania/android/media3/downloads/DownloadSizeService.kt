/*
 * Issues a Retrofit HEAD call to a full URL, yielding headers without a body.
 */
package com.melsania.android.media3.downloads

import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Url

interface DownloadSizeService {

    @HEAD

    suspend fun getDownloadRequest(@Url url: String): Response<Void?>
}
