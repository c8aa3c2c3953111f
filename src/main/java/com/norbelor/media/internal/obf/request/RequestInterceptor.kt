package com.norbelor.media.internal.obf.request

import com.norbelor.media.internal.obf.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each media request of the player and the status it got. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger.debug("RequestInterceptor", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
