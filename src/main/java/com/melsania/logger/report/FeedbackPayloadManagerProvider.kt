/*
 * Supplies a FeedbackPayloadManager on each invoke. It looks the manager up through a Hilt entry
 * point on the singleton component, reached via the service's application context.
 */
package com.melsania.logger.report

import dagger.hilt.android.EntryPointAccessors

import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager

internal class FeedbackPayloadManagerProvider(private val service: ReportDispatchService) :
    Function0<FeedbackPayloadManager> {
    override fun invoke(): FeedbackPayloadManager {
        return EntryPointAccessors.fromApplication(
            service.applicationContext,
            ReportDispatchServiceFeedbackPayloadManagerEntryPoint::class.java
        ).feedbackPayloadManager()
    }
}
