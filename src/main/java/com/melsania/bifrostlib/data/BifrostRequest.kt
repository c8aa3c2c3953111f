/*
 * Wraps an analytics event batch with a token and turns the batch into an OkHttp request body.
 */
package com.melsania.bifrostlib.data

import androidx.annotation.Keep
import com.norbelor.media.internal.obf.analytics.AnalyticsEventBatch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Keep
data class BifrostRequest(
  val hsAnalyticsEvent: AnalyticsEventBatch,
  val token: String,
) {

  companion object {
    private const val CONTENT_TYPE = "application/x-protobuf"
  }

  fun toRequestBody(): RequestBody {
    // The body holds only the batch's serialized bytes, labelled as protobuf, and leaves the token
    // out.
    return hsAnalyticsEvent.toByteArray().toRequestBody(CONTENT_TYPE.toMediaTypeOrNull())
  }
}
