/*
 * Mutable record of one evaluation: timing info, response code, error text, download size and
 * start and end times in milliseconds.
 */
package com.melsania.network.evaluator

data class NetworkEvaluationResult(
    var networkTimeInfo: HsNEOkHttpNwTimeInfoCollector.NetworkTimeInfo = HsNEOkHttpNwTimeInfoCollector.NetworkTimeInfo(),
    var responseCode: Int = -1,
    var errorMessage: String = "Unknown error",
    var downloadSizeByte: Long = 0L,
    var downloadStartTimeMs: Long = 0L,
    var downloadEndTimeMs: Long = 0L
)
