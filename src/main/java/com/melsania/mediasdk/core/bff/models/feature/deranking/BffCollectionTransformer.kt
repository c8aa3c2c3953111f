/*
 * Holds a collection's list of transformer configs together with a maxAge value.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

@Immutable
data class BffCollectionTransformer(
    val transformerConfigs: List<BffTransformerConfig>,
    val maxAge: Long,
)
