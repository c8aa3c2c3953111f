/*
 * Common sealed type for the color models mapped from the color message.
 */
package com.melsania.mediasdk.core.bff.models.feature.color

sealed interface BffColor
