/*
 * Sealed marker interface with no members; Kotlin allows its implementations only within this
 * module and package.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

sealed interface BffTransformerConfig
