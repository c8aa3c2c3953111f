/*
 * Stateless singleton BffAction; data object adds equals, hashCode and toString.
 */
package com.melsania.mediasdk.core.bff.models.common

data object BffWatchlistUserInteractionValidateAction : BffAction()
