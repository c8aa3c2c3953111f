package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.widget.toBffCommonButton
import com.norbelor.media.internal.obf.button.ToggleButtonProto

/**
 * This will convert the proto object [ToggleButtonProto] to model object [BffToggleButton]
 */
internal fun ToggleButtonProto.toBffToggleButton(): BffToggleButton {
    // Both buttons are always converted, whatever isToggledOn is; the proto's isToggledOn flag is
    // passed through unchanged.
    return BffToggleButton(
        toggleOff = toggleOffButton.toBffCommonButton(),
        toggleOn = toggleOnButton.toBffCommonButton(),
        isToggledOn = isToggledOn,
    )
}
