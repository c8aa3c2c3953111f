package com.norbelor.media.internal.obf.analytics

/** A batch of analytics events as it is sent ([AnalyticsEvent]). */
typealias AnalyticsEventBatch = AnalyticsEvent
