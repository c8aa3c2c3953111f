/*
 * Builds a request from a batch and a token, swapping in the given super properties as the batch's
 * common properties.
 */
@file:JvmName("BifrostRequestKt")

package com.melsania.bifrostlib.data

import com.norbelor.media.internal.obf.properties.CommonProperties
import com.norbelor.media.internal.obf.analytics.AnalyticsEventBatch
import java.util.Objects

internal fun AnalyticsEventBatch.constructSuperPropertiesEnrichedBifrostRequest(
  token: String,
  superProperties: CommonProperties?,
): BifrostRequest {
  // A null superProperties skips the rebuild and sends the batch unchanged; otherwise a rebuilt
  // copy carries the new properties.
  return superProperties?.let {
    val newHsAnalyticsEvent = toBuilder()
      .setCommonProperties(it).build()
    BifrostRequest(Objects.requireNonNull(newHsAnalyticsEvent), token)
  } ?: BifrostRequest(this, token)
}
