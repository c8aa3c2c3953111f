/*
 * Header configuration that holds text, which may be null.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.text.BffText

data class BffHeaderConfig(
    val text: BffText?,
)
