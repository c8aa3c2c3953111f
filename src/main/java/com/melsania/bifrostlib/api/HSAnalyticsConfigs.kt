/*
 * Holds the analytics library settings: event filters, batching limits, event count constraints,
 * the error logging flag and the retry policy. Constructor values are read through internal
 * getters, while override methods and saveHbBatchFrequency set mutable body fields on top of them.
 * update builds a fresh instance from incoming configs. It raises the buffer limit to at least 5
 * and the frequency to at least 7500 ms, then carries the mutable fields over so overrides outlive
 * a config refresh. Values passed to the constructor or default() are not clamped; only update
 * applies the floors.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import com.melsania.bifrostlib.utils.orDefault
import kotlin.math.max

// Configuration for Analytics lib
@Keep
data class HSAnalyticsConfigs(
    // Allowed events
    private val allowedEvents: List<String>,
    // Blacklisted events
    private val blockedEvents: List<String>,
    // True if filtering is enabled
    private val isFilterEnabled: Boolean,
    // Buffer limit for event upload
    private val batchBufferLimit: Int,
    // Frequency of event upload
    private val batchFrequency: Long,
    // Constraint of event count for a particular event type
    private val trackEventConstraint: Int,
    // Constraint of event count for heart beat event
    private val hbEventConstraint: Int,
    // Batch size of track event
    private val trackEventsBatchSize: Long,
    // Error log configs
    private val logSuperPropertiesNonFatal: Boolean,
    // Bifrost required Retry Policy
    private val bifrostRetryPolicy: BifrostRetryPolicy
) {

    /**
     * Body properties sit outside the data class constructor, so equals, hashCode and copy ignore
     * these three fields.
     */
    private var hbBatchFrequency: Long? = null
    private var overriddenBatchBufferLimit: Int? = null
    private var overriddenBatchFrequency: Long? = null

    internal fun allowedEvents(): List<String> {
        return allowedEvents
    }

    internal fun blockedEvents(): List<String> {
        return blockedEvents
    }

    internal fun isFilterEnabled(): Boolean {
        return isFilterEnabled
    }

    /**
     * Floor of 5, so a configured 2 becomes 5 and a configured 20 stays 20.
     */
    private fun validateBatchBufferLimit(batchBufferLimit: Int): Int {
        return max(batchBufferLimit, 5)
    }

    /**
     * Returns the app override when it is set, otherwise the configured limit.
     */
    internal fun batchBufferLimit(): Int {
        return overriddenBatchBufferLimit.orDefault(batchBufferLimit)
    }

    /**
     * Floor of 7500 ms, so a configured 1000 becomes 7500.
     */
    private fun validateBatchFrequency(batchFrequency: Long): Long {
        return max(batchFrequency, 7500L)
    }

    internal fun batchFrequency(): Long {
        return overriddenBatchFrequency.orDefault(batchFrequency)
    }

    internal fun trackEventConstraint(): Int {
        return trackEventConstraint
    }

    internal fun hbEventConstraint(): Int {
        return hbEventConstraint
    }

    internal fun trackEventsBatchSize(): Long {
        return trackEventsBatchSize
    }

    internal fun logSuperPropertiesNonFatal(): Boolean {
        return logSuperPropertiesNonFatal
    }

    /**
     * A null argument returns this unchanged; otherwise the result is a new object, and callers
     * must keep the returned value.
     */
    internal fun update(configs: HSAnalyticsConfigs?): HSAnalyticsConfigs {
        configs?.let {
            return it.copy(
                batchBufferLimit = validateBatchBufferLimit(it.batchBufferLimit),
                batchFrequency = validateBatchFrequency(it.batchFrequency)
            ).also { newConfigs ->
                newConfigs.overriddenBatchBufferLimit = overriddenBatchBufferLimit
                // These copies are required because copy() only transfers constructor values;
                // without them a refresh would silently drop app overrides.
                newConfigs.overriddenBatchFrequency = overriddenBatchFrequency
                newConfigs.hbBatchFrequency = hbBatchFrequency
            }
        } ?: return this
    }

    // Values set by the app take precedence, else configured values are used
    internal fun overrideBatchBufferLimit(batchBufferLimit: Int? = null) {
        // Zero, negative or null clears the override, for example 0 restores the configured limit;
        // overrides also skip the floor of 5.
        overriddenBatchBufferLimit = if (batchBufferLimit != null && batchBufferLimit > 0) batchBufferLimit else null
    }

    // Values set by the app take precedence, else configured values are used
    internal fun overrideBatchFrequency(batchFrequencyInMillis: Int? = null) {
        // Takes milliseconds as Int and widens to Long; a value such as 1000 is kept as is, since
        // the 7500 floor applies only in update.
        overriddenBatchFrequency = if (batchFrequencyInMillis != null && batchFrequencyInMillis > 0) batchFrequencyInMillis.toLong() else null
    }

    internal fun bifrostRetryPolicy() = bifrostRetryPolicy

    internal fun hbBatchFrequency() = hbBatchFrequency

    /**
     * Converts seconds to milliseconds, for example 60 becomes 60000; the Long literal keeps the
     * product from overflowing Int, and values of zero or below store null.
     */
    internal fun saveHbBatchFrequency(hbBatchFrequencyInSecs: Int? = null) {
        hbBatchFrequency = if (hbBatchFrequencyInSecs != null && hbBatchFrequencyInSecs > 0) {
            hbBatchFrequencyInSecs * 1000L
        } else null
    }

    companion object {

        /**
         * Default values already meet both floors: 10 is at least 5 and 30000 is at least 7500.
         */
        fun default(): HSAnalyticsConfigs {
            return HSAnalyticsConfigs(
                allowedEvents = listOf(),
                blockedEvents = listOf(),
                isFilterEnabled = true,
                batchBufferLimit = 10,
                batchFrequency = 30000L,
                trackEventConstraint = 30000,
                hbEventConstraint = 30000,
                trackEventsBatchSize = 475000L,
                logSuperPropertiesNonFatal = true,
                bifrostRetryPolicy = BifrostRetryPolicy.default()
            )
        }
    }
}
