package com.melsania.mediasdk.core.bff.models.widget

/**
 * Wrapper around [BffCommonButton] to use it as a [BffButtonStackCta]
 */
data class BffButtonStackCommonCta(val bffCommonButton: BffCommonButton) : BffButtonStackCta
