package com.norbelor.media.internal.obf.netlog

import com.norbelor.media.internal.obf.logging.Logger
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** Logs the headers of the player's HTTP traffic (LogConfig levels 3 and 4). */
class NetworkLogInterceptor : Interceptor by headerLogger()

private fun headerLogger() =
    HttpLoggingInterceptor { Logger.debug("NetworkLog", it) }.apply { level = HttpLoggingInterceptor.Level.HEADERS }
