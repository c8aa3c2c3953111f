/*
 * Callback that receives speed test results with their trigger reason; the empty default body
 * makes overriding optional.
 */
package com.melsania.network.evaluator.listener

import com.melsania.network.evaluator.NetworkEvaluationResult
import com.melsania.network.evaluator.TriggerReason

interface NetworkEvaluatorListener {

    fun onSpeedTestResult(
        triggerReason: TriggerReason,
        networkEvaluationResultSet: Set<NetworkEvaluationResult>
    ){}
}
