/*
 * Stateless singleton BffEventData implementation that carries no fields at all.
 */
package com.melsania.mediasdk.core.bff.models.common

data object BffDefaultEventData : BffEventData
