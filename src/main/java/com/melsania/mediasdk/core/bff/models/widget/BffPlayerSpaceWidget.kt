/*
 * Sealed marker interface; its implementers must share this module and package, so a when over
 * them can be exhaustive.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed interface BffPlayerSpaceWidget
