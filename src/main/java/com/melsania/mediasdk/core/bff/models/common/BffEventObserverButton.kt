package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.widget.BffButtonStackCta
import com.melsania.mediasdk.core.bff.models.widget.HeaderItemData
import com.melsania.mediasdk.core.bff.models.widget.SettingItemData

/**
 * @param event event to observe
 * @param cta button to show
 */
data class BffEventObserverButton(
    val event: BffFeatureEvent,
    val cta: BffEventObserverCta,
) : BffButtonStackCta,
    HeaderItemData,
    SettingItemData
