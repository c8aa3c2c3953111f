package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.widget.BffButtonStackCta
import com.melsania.mediasdk.core.bff.models.widget.BffCommonButton
import com.melsania.mediasdk.core.bff.models.widget.HeaderItemData

/**
 * Represents toggle button with 2 buttons.
 * [toggleOff] for not yet toggled states
 * [toggleOn] for toggled state
 */
data class BffToggleButton(
    val toggleOff: BffCommonButton,
    val toggleOn: BffCommonButton,
    val isToggledOn: Boolean = false,
) : BffEventObserverCta,
    BffButtonStackCta,
    HeaderItemData
