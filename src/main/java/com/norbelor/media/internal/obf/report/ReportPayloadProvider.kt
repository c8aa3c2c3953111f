package com.norbelor.media.internal.obf.report

import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager
import com.norbelor.media.internal.obf.manager.LogSpecification

/** Hands the report worker the manager that gathers a report's logs; Dagger sets the manager. */
class ReportPayloadProvider(val specification: LogSpecification? = null) {
    lateinit var feedbackPayloadManager: FeedbackPayloadManager
}
