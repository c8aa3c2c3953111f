/*
 * Header data holding an optional title and an optional subtitle text.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.text.BffText

data class BffTextHeaderItem(
    val title: BffText?,
    val subTitle: BffText?
) : HeaderItemData
