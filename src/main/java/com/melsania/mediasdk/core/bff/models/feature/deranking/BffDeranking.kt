/*
 * Deranking transformer config that carries both the deprecated services list and the per-service
 * configs.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

@Immutable
data class BffDeranking(
    @Deprecated(message = "Moved to BffTransformerServiceConfig list")
    val services: List<BffTransformerServiceType>,
    val serviceConfigs: List<BffTransformerServiceConfig>,
) : BffTransformerConfig
