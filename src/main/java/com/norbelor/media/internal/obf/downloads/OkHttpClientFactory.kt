package com.norbelor.media.internal.obf.downloads

import okhttp3.OkHttpClient

/** Makes the builder of the downloads' base OkHttpClient (DownloadsModule, DownloadsMedia3Module). */
object OkHttpClientFactory {
    fun create(): OkHttpClient.Builder = OkHttpClient.Builder()
}
