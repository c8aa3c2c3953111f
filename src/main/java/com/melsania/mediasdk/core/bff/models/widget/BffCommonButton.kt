/*
 * Holds a button's type, defaulting to DEFAULT, plus its data and actions, and implements four
 * interfaces so one instance fits each role.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.melsania.mediasdk.core.bff.models.common.BffEventObserverCta

data class BffCommonButton(
    val buttonType: ButtonType = ButtonType.DEFAULT,
    val data: BffButtonData,
    val actions: BffActions,
) : BffButtonStackCta, HeaderItemData, SettingItemData, BffEventObserverCta
