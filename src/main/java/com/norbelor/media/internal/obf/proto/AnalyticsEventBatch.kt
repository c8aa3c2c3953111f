package com.norbelor.media.internal.obf.proto

/** A batch of analytics events as it is sent ([com.norbelor.media.internal.obf.analytics.AnalyticsEvent]). */
typealias AnalyticsEventBatch = com.norbelor.media.internal.obf.analytics.AnalyticsEvent
