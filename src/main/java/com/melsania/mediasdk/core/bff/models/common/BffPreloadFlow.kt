/*
 * Holds the single BffFlow that a preload message maps to.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffPreloadFlow(
    val bffFlow: BffFlow
)
