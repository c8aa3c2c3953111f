/*
 * Converts a button stack widget message into the client BffButtonStackWidget model.
 * toBffButtonStackWidget is the entry point and calls createBffButton once per slot.
 * createBffButton picks a converter by the slot's cta case, and falls back to createDefaultButton,
 * which reads the separate primaryButton or secondaryButton field. The other functions map enum
 * values one to one and send unrecognized or unlisted values to a fixed default. They also convert
 * a plain button message with its data and actions.
 */
@file:JvmName("BffButtonStackWidgetKt")

package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffAccessibility
import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.common.toBffEventObserverButton
import com.melsania.mediasdk.core.bff.models.common.toBffToggleButton
import com.melsania.mediasdk.core.bff.models.common.toBffToggleLottieButton
import com.melsania.mediasdk.core.bff.models.feature.animation.toBffCoreAnimation
import com.norbelor.media.internal.obf.buttonstack.ButtonStackAlignmentProto
import com.norbelor.media.internal.obf.buttonstack.ButtonStackCtaCase
import com.norbelor.media.internal.obf.buttonstack.ButtonStackPaddingProto
import com.norbelor.media.internal.obf.buttonstack.ButtonStackWidgetProto
import com.norbelor.media.internal.obf.buttonstack.HorizontalAlignmentRatioProto
import com.norbelor.media.internal.obf.button.ButtonDataProto
import com.norbelor.media.internal.obf.button.ButtonProto
import com.norbelor.media.internal.obf.button.ButtonTypeProto

/**
 * Returns null when the slot has no usable button, and the widget stores that null as an absent
 * slot.
 */
fun ButtonStackWidgetProto.createBffButton(isPrimary: Boolean): BffButtonStackCta? {
    val button = if (isPrimary) data.primary else data.secondary
    // A null cta case skips the when and goes straight to the fallback, just as CTA_NOT_SET does.
    // Any case not listed here yields null.
    return when (button.ctaCase ?: return createDefaultButton(isPrimary)) {
        ButtonStackCtaCase.EVENT_OBSERVER_BUTTON -> button.eventObserverButton.toBffEventObserverButton()
        ButtonStackCtaCase.BUTTON -> {
            // Only this case wraps the plain button in BffButtonStackCommonCta. The other cases
            // return their converted type directly.
            BffButtonStackCommonCta(button.button.toBffCommonButton())
        }
        ButtonStackCtaCase.TOGGLE_BUTTON -> button.toggleButton.toBffToggleButton()
        ButtonStackCtaCase.TOGGLE_LOTTIE_BUTTON -> button.toggleLottieButton.toBffToggleLottieButton()
        ButtonStackCtaCase.CTA_NOT_SET -> createDefaultButton(isPrimary)
        else -> null
    }
}

fun ButtonStackWidgetProto.createDefaultButton(isPrimary: Boolean): BffButtonStackCta? {
    return if (isPrimary) {
        // takeIf checks the presence flag, so an unset field gives null rather than a
        // default-valued button. Example: CTA_NOT_SET with hasPrimaryButton false returns null.
        // With it true, the call returns the BffCommonButton itself, not wrapped as in the BUTTON
        // case.
        data.primaryButton?.takeIf { data.hasPrimaryButton() }?.toBffCommonButton()
    } else {
        data.secondaryButton?.takeIf { data.hasSecondaryButton() }?.toBffCommonButton()
    }
}

fun ButtonStackWidgetProto.toBffButtonStackWidget(): BffButtonStackWidget {
    return BffButtonStackWidget(
        widgetCommons = widgetCommons.toBffWidgetCommons(),
        primaryButton = createBffButton(isPrimary = true),
        secondaryButton = createBffButton(isPrimary = false),
        alignment = data.aligment.toButtonStackAlignment(),
        padding = data.padding.toButtonStackPadding(),
        showsLoading = data.showsLoading,
        horizontalAlignmentRatio = if (data.primary.hasWatchlistButton()) {
            HorizontalAlignmentRatio.RIGHT_CONSTRAINED
        } else {
            data.ratio.toHorizontalAlignmentRatio()
        },
    )
}

fun ButtonStackAlignmentProto.toButtonStackAlignment(): ButtonStackAlignment {
    return when (this) {
        ButtonStackAlignmentProto.HORIZONTAL -> ButtonStackAlignment.HORIZONTAL
        ButtonStackAlignmentProto.VERTICAL -> ButtonStackAlignment.VERTICAL
        // Unrecognized values fall back to VERTICAL, which matches the widget's own default.
        ButtonStackAlignmentProto.UNRECOGNIZED -> ButtonStackAlignment.VERTICAL
    }
}

fun ButtonStackPaddingProto.toButtonStackPadding(): ButtonStackPadding {
    // Any value not listed, including unrecognized ones, becomes REGULAR.
    return when (this) {
        ButtonStackPaddingProto.REGULAR -> ButtonStackPadding.REGULAR
        ButtonStackPaddingProto.NONE -> ButtonStackPadding.NONE
        ButtonStackPaddingProto.LARGE -> ButtonStackPadding.LARGE
        else -> ButtonStackPadding.REGULAR
    }
}

fun HorizontalAlignmentRatioProto.toHorizontalAlignmentRatio(): HorizontalAlignmentRatio {
    return when (this) {
        HorizontalAlignmentRatioProto.RIGHT_CONSTRAINED -> HorizontalAlignmentRatio.RIGHT_CONSTRAINED
        HorizontalAlignmentRatioProto.LEFT_CONSTRAINED -> HorizontalAlignmentRatio.LEFT_CONSTRAINED
        HorizontalAlignmentRatioProto.STANDARD -> HorizontalAlignmentRatio.STANDARD
        // Unrecognized ratios fall back to STANDARD.
        HorizontalAlignmentRatioProto.UNRECOGNIZED -> HorizontalAlignmentRatio.STANDARD
    }
}

/**
 * Used both for the BUTTON cta case and for the fallback buttons.
 */
fun ButtonProto.toBffCommonButton(): BffCommonButton {
    return BffCommonButton(
        buttonType = buttonType.toClientButtonType(),
        data = data.toBffButtonData(),
        actions = actions.toBffActions(),
    )
}

fun ButtonDataProto.toBffButtonData(): BffButtonData {
    // Text and subtext pass through unchanged. A null, empty or whitespace-only icon name is
    // stored as null, so consumers see either a real icon name or none.
    return BffButtonData(
        label = text,
        sublabel = subText,
        leadingIcon = if (!leadingIcon.isNullOrBlank()) leadingIcon else null,
        trailingIcon = if (!trailingIcon.isNullOrBlank()) trailingIcon else null,
        a11y = alt.toBffAccessibility(),
        animation = animation.toBffCoreAnimation(),
    )
}

fun ButtonTypeProto.toClientButtonType(): ButtonType {
    return when (this) {
        ButtonTypeProto.DEFAULT -> ButtonType.DEFAULT
        ButtonTypeProto.INVERSE -> ButtonType.INVERSE
        ButtonTypeProto.SUBTLE -> ButtonType.SUBTLE
        ButtonTypeProto.GHOST -> ButtonType.GHOST
        ButtonTypeProto.ICON -> ButtonType.ICON
        ButtonTypeProto.CHIP -> ButtonType.CHIP
        ButtonTypeProto.ICON_SUBTLE -> ButtonType.ICON_SUBTLE
        ButtonTypeProto.TRANSLUCENT -> ButtonType.TRANSLUCENT
        // Both unrecognized values and any other unlisted value map to DEFAULT.
        ButtonTypeProto.UNRECOGNIZED -> ButtonType.DEFAULT
        else -> ButtonType.DEFAULT
    }
}
