/*
 * Maps a collection transformer message into a BffCollectionTransformer. Each config entry becomes
 * a BffDeranking or a BffDiscounting by its type case, and any other case is dropped. Service
 * enums pass through private helpers into BffTransformerServiceType, and the discount helper
 * accepts fewer services than the derank one. Only impression service configs carry tuning values.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import com.norbelor.media.internal.obf.transformer.CollectionTransformerMessage
import com.norbelor.media.internal.obf.transformer.DerankConfigMessage
import com.norbelor.media.internal.obf.transformer.DiscountConfigMessage
import com.norbelor.media.internal.obf.transformer.ServiceNameEnum
import com.norbelor.media.internal.obf.transformer.TransformerTypeCaseEnum

fun CollectionTransformerMessage.toBffCollectionTransformer(): BffCollectionTransformer {
    // mapNotNull drops entries whose typeCase is neither DERANK nor DISCOUNT, so an unknown type
    // shortens the list instead of failing.
    val configList = this.configsList.mapNotNull {
        when (it.typeCase) {
            // A derank entry fills both the deprecated services list and the serviceConfigs list
            // from the same derank message.
            TransformerTypeCaseEnum.DERANK -> BffDeranking(
                services = it.derank.toBffTransformerServiceType(),
                serviceConfigs = it.derank.toBffTransformerServiceConfig(),
            )

            TransformerTypeCaseEnum.DISCOUNT -> BffDiscounting(
                services = it.discount.toBffTransformerServiceType(),
            )

            else -> null
        }
    }
    // maxAgeMs is copied unchanged into maxAge.
    return BffCollectionTransformer(
        transformerConfigs = configList,
        maxAge = this.maxAgeMs,
    )
}

private fun DerankConfigMessage.toBffTransformerServiceConfig(): List<BffDerankingTransformerServiceConfig> {
    return this.serviceConfigsList.mapNotNull {
        when (it.name) {
            ServiceNameEnum.WATCHLIST -> BffDerankingTransformerServiceConfig(name = BffTransformerServiceType.WATCHLIST)
            ServiceNameEnum.CW -> BffDerankingTransformerServiceConfig(name = BffTransformerServiceType.CW)
            // Only IMPRESSION gets config data. retentionWindowInSessions becomes retentionPeriod
            // and storageTtlInSec becomes storageTtlInSeconds.
            ServiceNameEnum.IMPRESSION -> {
                BffDerankingTransformerServiceConfig(
                    name = BffTransformerServiceType.IMPRESSION,
                    config = BffImpressionDerankingConfigData(
                        decayFactor = it.impressionConfig.decayFactor,
                        impressionThreshold = it.impressionConfig.impressionThreshold,
                        retentionPeriod = it.impressionConfig.retentionWindowInSessions,
                        storageTtlInSeconds = it.impressionConfig.storageTtlInSec,
                        sourcePageTypes = it.impressionConfig.sourcePageTypesList,
                    ),
                )
            }
            else -> null
        }
    }
}

private fun DerankConfigMessage.toBffTransformerServiceType(): List<BffTransformerServiceType> {
    return this.servicesList.mapNotNull {
        when (it) {
            ServiceNameEnum.WATCHLIST -> BffTransformerServiceType.WATCHLIST
            ServiceNameEnum.CW -> BffTransformerServiceType.CW
            ServiceNameEnum.IMPRESSION -> BffTransformerServiceType.IMPRESSION
            else -> null
        }
    }
}

/**
 * IMPRESSION is not matched here, so it falls to else and is dropped from discount services.
 */
private fun DiscountConfigMessage.toBffTransformerServiceType(): List<BffTransformerServiceType> {
    return this.servicesList.mapNotNull {
        when (it) {
            ServiceNameEnum.WATCHLIST -> BffTransformerServiceType.WATCHLIST
            ServiceNameEnum.CW -> BffTransformerServiceType.CW
            else -> null
        }
    }
}
