/*
 * Carries the timestamp passed with identify and resetSession calls in HSAnalytics.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep

@Keep
data class EventMetadata(val timestamp: Long)
