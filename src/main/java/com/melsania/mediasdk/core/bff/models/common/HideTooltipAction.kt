/*
 * Stateless data object action, so every reference shares one instance.
 */
package com.melsania.mediasdk.core.bff.models.common

data object HideTooltipAction : BffAction()
