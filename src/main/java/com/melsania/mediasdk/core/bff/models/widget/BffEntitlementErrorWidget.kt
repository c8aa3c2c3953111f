/*
 * Carries entitlement error data: two optional buttons, required error info, optional newer error
 * info, animation settings defaulting to DEFAULT, and shared widget fields.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffEntitlementErrorWidget(
    val primaryCta: BffErrorHandleButton?,
    val secondaryCta: BffErrorHandleButton?,
    val errorInfo: BffPlayerErrorInfo,
    val errorInfoV2: BffPlayerErrorInfoV2? = null,
    val displayAnimationConfig: BffDisplayAnimationConfig = BffDisplayAnimationConfig.DEFAULT,
    val widgetCommons: BffWidgetCommons
)
