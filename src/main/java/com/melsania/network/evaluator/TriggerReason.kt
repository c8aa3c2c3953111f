/*
 * Lists the reasons an evaluation run can be triggered, including unspecified.
 */
package com.melsania.network.evaluator

enum class TriggerReason {
    TRIGGER_REASON_UNSPECIFIED,
    TRIGGER_REASON_LONG_BUFFERING,
    TRIGGER_REASON_MULTIPLE_BUFFERING,
    TRIGGER_REASON_MANUAL
}
