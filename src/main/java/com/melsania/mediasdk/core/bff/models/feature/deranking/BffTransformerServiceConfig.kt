/*
 * Sealed marker interface with no members; its implementers must share this module and package.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

sealed interface BffTransformerServiceConfig
