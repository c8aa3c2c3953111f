/*
 * Sealed parent of service config payloads such as BffImpressionDerankingConfigData, so a when
 * over it can be exhaustive.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

sealed interface BffTransformerServiceConfigData
