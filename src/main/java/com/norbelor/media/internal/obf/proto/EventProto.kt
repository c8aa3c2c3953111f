package com.norbelor.media.internal.obf.proto

/** One analytics event of a batch ([com.norbelor.media.internal.obf.analytics.AnalyticsEventItem]). */
typealias EventProto = com.norbelor.media.internal.obf.analytics.AnalyticsEventItem
