/*
 * Captures one logger specification and builds a new ReportPayloadProvider from it on each
 * invocation.
 */
package com.melsania.logger

import com.norbelor.media.internal.obf.logging.LoggerSpecification
import com.norbelor.media.internal.obf.report.ReportPayloadProvider

private class ReportPayloadProviderCreator(private val specification: LoggerSpecification) :
    () -> ReportPayloadProvider {
    override fun invoke() = ReportPayloadProvider(specification)
}
