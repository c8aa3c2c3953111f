package com.melsania.media3.player.okhttp

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.Call

/**
 * HTTP data sources of the Media3 stack on OkHttp: Media3's OkHttpDataSource with the calls' user
 * agent (call), the transfer listener and the default request headers.
 */
class OkHttpDataSourceFactory(
    call: String?,
    transferListener: TransferListener? = null,
    okHttpClient: Call.Factory,
) : HttpDataSource.Factory {
    private val factory =
        OkHttpDataSource.Factory(okHttpClient).setUserAgent(call).setTransferListener(transferListener)

    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
        factory.setDefaultRequestProperties(defaultRequestProperties)
        return this
    }

    override fun createDataSource(): HttpDataSource = factory.createDataSource()
}
