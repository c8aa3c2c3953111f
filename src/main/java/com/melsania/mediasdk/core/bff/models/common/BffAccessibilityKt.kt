/*
 * Maps an Accessibility onto a BffAccessibility; the JvmName annotation fixes the class name Java
 * callers see as BffAccessibilityKt.
 */
@file:JvmName("BffAccessibilityKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.accessibility.Accessibility

import java.util.Objects

// An empty action label is treated as absent
fun Accessibility.toBffAccessibility(): BffAccessibility {
    // requireNonNull throws NullPointerException on a null label, so the conversion fails; testTag
    // is copied as is, null included.
    return BffAccessibility(
        label = Objects.requireNonNull<String>(this.label),
        actionLabel = if (!this.actionLabel.isNullOrEmpty()) this.actionLabel else null,
        testTag = this.testTag
    )
}
