/*
 * Discounting transformer config that lists the services it applies to, with no per-service
 * settings.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

@Immutable
data class BffDiscounting(
    val services: List<BffTransformerServiceType>,
) : BffTransformerConfig
