/*
 * Holds impression deranking settings as read-only values; it is one implementation of the sealed
 * BffTransformerServiceConfigData type.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

@Immutable
data class BffImpressionDerankingConfigData(
    val decayFactor: Double,
    val impressionThreshold: Int,
    val retentionPeriod: Int,
    val storageTtlInSeconds: Int,
    val sourcePageTypes: List<String>
) : BffTransformerServiceConfigData
