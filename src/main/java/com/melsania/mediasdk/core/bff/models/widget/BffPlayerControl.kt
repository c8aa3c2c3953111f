/*
 * Sealed marker for player control widgets, so a when over them can be exhaustive.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed interface BffPlayerControl
