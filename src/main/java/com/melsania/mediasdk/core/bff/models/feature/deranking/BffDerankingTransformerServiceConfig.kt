package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

/**
 * config stays null unless a caller passes data. The mapper here sets it only for IMPRESSION.
 */
@Immutable
data class BffDerankingTransformerServiceConfig(
    val name: BffTransformerServiceType,
    val config: BffTransformerServiceConfigData? = null,
) : BffTransformerServiceConfig
