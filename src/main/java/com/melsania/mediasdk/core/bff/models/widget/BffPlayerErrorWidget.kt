/*
 * Holds what a player error widget carries: analytics codes and message, display info, up to three
 * error-handling buttons, consent info and an entry animation, with the shared commons passed to
 * BffWidget.
 */
package com.melsania.mediasdk.core.bff.models.widget

/**
 * Unset fields take defaults: HTTP code -1, close shown, bottom-to-top animation.
 */
data class BffPlayerErrorWidget(
    override val widgetCommons: BffWidgetCommons,
    val errorCode: String? = null,
    val errorCodeForAnalytics: String,
    val errorHttpCodeForAnalytics: Int = -1,
    val errorInfo: BffPlayerErrorInfo,
    val primaryErrorHandleButton: BffErrorHandleButton?,
    val secondaryErrorHandleButton: BffErrorHandleButton?,
    val bottomErrorHandleButton: BffErrorHandleButton? = null,
    val errorType: BffPlayerErrorType,
    val helpLink: String = "",
    val isApiError: Boolean,
    val consentInfo: BffConsentInfo,
    val errorMessageForAnalytics: String = "",
    val isRetryAttempt: Boolean = false,
    val showClose: Boolean = true,
    val errorInfoV2: BffPlayerErrorInfoV2?,
    val displayAnimationConfig: BffDisplayAnimationConfig = BffDisplayAnimationConfig.BOTTOM_TO_TOP
) : BffWidget(commons = widgetCommons)
