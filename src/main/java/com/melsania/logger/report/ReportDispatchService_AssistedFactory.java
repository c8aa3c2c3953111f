package com.melsania.logger.report;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds ReportDispatchService from the Context and WorkerParameters supplied at runtime.
 */
@AssistedFactory
public interface ReportDispatchService_AssistedFactory extends WorkerAssistedFactory<ReportDispatchService> {
}
