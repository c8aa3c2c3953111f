package com.melsania.mediasdk.core.bff.models.common

/**
 * Defines ctas that will be shown on event observer
 *
 */
interface BffEventObserverCta
