/*
 * Stateless singleton cta used as the fallback in toBffEventObserverButton.
 */
package com.melsania.mediasdk.core.bff.models.common

data object BffDefaultCta : BffEventObserverCta
