/*
 * Converts the Proto player-error widget messages into the SDK's Bff player-error models, and
 * rebuilds an existing converted widget from an entitlement error widget. toBffPlayerErrorWidget
 * is the entry point: it sends the v1 error info, both error-handling buttons and the consent info
 * through the smaller converters above it. fromEntitlementErrorWidget works on a
 * BffPlayerErrorWidget that already exists, so it runs after a conversion such as
 * toBffPlayerErrorWidget. No state is shared; each function builds a new object from its receiver.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.common.toBffIllustration
import com.melsania.mediasdk.core.bff.models.common.toBffImage
import com.melsania.mediasdk.core.bff.models.feature.text.toBffText
import com.norbelor.media.internal.obf.widget.ButtonCaseProto
import com.norbelor.media.internal.obf.widget.ConsentInfoProto
import com.norbelor.media.internal.obf.widget.ErrorHandleButtonProto
import com.norbelor.media.internal.obf.widget.LocalActionTypeProto
import com.norbelor.media.internal.obf.widget.PlayerErrorInfoProto
import com.norbelor.media.internal.obf.widget.PlayerErrorInfoV2Proto
import com.norbelor.media.internal.obf.widget.PlayerErrorTypeProto
import com.norbelor.media.internal.obf.widget.PlayerErrorWidgetProto

/**
 * Chooses the button model from buttonCase and reads only the sub-message that case names; any
 * other case returns null, so the widget's primary or secondary button can be null.
 */
fun ErrorHandleButtonProto.toBffErrorHandleButton(): BffErrorHandleButton? {
    return when (buttonCase) {
        ButtonCaseProto.GENERAL_ACTION_BUTTON ->
            BffGeneralActionButton(
                icon = generalActionButton.icon,
                label = generalActionButton.label,
                actions = generalActionButton.errorHandleAction.toBffActions(),
                actionAutoExecute = generalActionButton.actionAutoExecuted,
            )
        ButtonCaseProto.LOCAL_ACTION_BUTTON -> {
            // The local action type maps name for name, and any value not listed becomes UNKNOWN
            // instead of failing the conversion.
            BffLocalActionButton(
                icon = localActionButton.icon,
                label = localActionButton.label,
                localActionType = when (localActionButton.type) {
                    LocalActionTypeProto.RETRY -> BffLocalActionType.RETRY
                    LocalActionTypeProto.GET_HELP -> BffLocalActionType.GET_HELP
                    LocalActionTypeProto.REPORT_ISSUE -> BffLocalActionType.REPORT_ISSUE
                    LocalActionTypeProto.CONTINUE -> BffLocalActionType.CONTINUE
                    LocalActionTypeProto.GO_BACK -> BffLocalActionType.GO_BACK
                    else -> BffLocalActionType.UNKNOWN
                }
            )
        }
        // Atom buttons wrap the shared toBffCommonButton conversion instead of copying icon and
        // label here.
        ButtonCaseProto.ATOM_ACTION_BUTTON -> BffAtomActionButton(atomActionButton.toBffCommonButton())
        else -> null
    }
}

/**
 * Copies fields one to one, except the image, which goes through toBffImage; title becomes
 * errorTitle and message becomes errorMessage.
 */
fun PlayerErrorInfoProto.toBffPlayerErrorInfo(): BffPlayerErrorInfo {
    return BffPlayerErrorInfo(
        errorTitle = title,
        errorMessage = message,
        image = image.toBffImage(),
        description = description
    )
}

/**
 * Each part is converted only when it is non-null, so an absent title, message, description or
 * illustration stays null in the result.
 */
fun PlayerErrorInfoV2Proto.toBffPlayerErrorInfoV2(): BffPlayerErrorInfoV2 {
    return BffPlayerErrorInfoV2(
        title = title?.run { toBffText() },
        message = message?.run { toBffText() },
        description = description?.run { toBffText() },
        lottiePlaceHolder = lottiePlaceHolder?.run { toBffIllustration() },
        animatedLottie = animatedLottie?.run { toBffIllustration() },
        backgroundImage = backgroundImg?.run { toBffIllustration() }
    )
}

/**
 * Arguments are passed by position, so their order must match the BffConsentInfo constructor;
 * reordering either side could swap values of the same type without a compile error.
 */
fun ConsentInfoProto.toBffConsentInfo(): BffConsentInfo {
    return BffConsentInfo(
        consentId,
        identifierType,
        consentType,
        consentVersion,
        identifier,
        consentForList
    )
}

/**
 * The one errorCode feeds both the shown code and the analytics code. The analytics message comes
 * from the v1 message. errorInfoV2 is always null and isApiError is always false.
 * Error types other than PSP, CONCURRENCY and CONSENT_WARNING become OTHER.
 */
fun PlayerErrorWidgetProto.toBffPlayerErrorWidget(): BffPlayerErrorWidget {
    // The data sub-message supplies everything except widgetCommons, and the v1 error info is
    // converted once for display while its raw message also goes to analytics.
    return BffPlayerErrorWidget(
        widgetCommons = widgetCommons.toBffWidgetCommons(),
        errorCode = data.errorCode,
        errorInfo = data.errorInfo.toBffPlayerErrorInfo(),
        primaryErrorHandleButton = data.primary.toBffErrorHandleButton(),
        secondaryErrorHandleButton = data.secondary.toBffErrorHandleButton(),
        errorCodeForAnalytics = data.errorCode,
        isApiError = false,
        errorType = when (data.errorType) {
            PlayerErrorTypeProto.PSP -> BffPlayerErrorType.PSP
            PlayerErrorTypeProto.CONCURRENCY -> BffPlayerErrorType.CONCURRENCY
            PlayerErrorTypeProto.CONSENT_WARNING -> BffPlayerErrorType.CONSENT_WARNING
            else -> BffPlayerErrorType.OTHER
        },
        consentInfo = data.consentInfo.toBffConsentInfo(),
        errorMessageForAnalytics = data.errorInfo.message,
        errorInfoV2 = null
    )
}

/**
 * Takes the content and CTAs from the entitlement widget. The error codes are kept from this
 * widget unless non-null overrides are passed. Fields not listed, such as errorType, consentInfo
 * and isApiError, carry over from this widget.
 */
fun BffPlayerErrorWidget.fromEntitlementErrorWidget(
    entitlementErrorWidget: BffEntitlementErrorWidget,
    errorCode: String? = null,
    errorCodeForAnalytics: String? = null
): BffPlayerErrorWidget {
    // errorInfoV2 and displayAnimationConfig also come from the entitlement widget, so a V2 info
    // replaces the null that toBffPlayerErrorWidget sets. Example: passing errorCode "E1" and no
    // analytics code gives errorCode "E1" while errorCodeForAnalytics keeps this widget's value.
    return this.copy(
        widgetCommons = entitlementErrorWidget.widgetCommons,
        errorCode = errorCode ?: this.errorCode,
        errorCodeForAnalytics = errorCodeForAnalytics ?: this.errorCodeForAnalytics,
        errorInfo = entitlementErrorWidget.errorInfo,
        primaryErrorHandleButton = entitlementErrorWidget.primaryCta,
        secondaryErrorHandleButton = entitlementErrorWidget.secondaryCta,
        errorInfoV2 = entitlementErrorWidget.errorInfoV2,
        displayAnimationConfig = entitlementErrorWidget.displayAnimationConfig
    )
}
