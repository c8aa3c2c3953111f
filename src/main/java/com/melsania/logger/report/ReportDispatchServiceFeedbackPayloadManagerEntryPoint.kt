/*
 * Exposes FeedbackPayloadManager from the singleton component, so code outside Hilt injection can
 * look it up with EntryPointAccessors.
 */
package com.melsania.logger.report

import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReportDispatchServiceFeedbackPayloadManagerEntryPoint {

    fun feedbackPayloadManager(): FeedbackPayloadManager
}
