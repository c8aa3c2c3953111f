package com.norbelor.media.internal.obf.http

import okhttp3.Call

/** Keys a call's timings by its request URL. */
object CallUrls {
    fun urlOf(call: Call): String = call.request().url.toString()
}
