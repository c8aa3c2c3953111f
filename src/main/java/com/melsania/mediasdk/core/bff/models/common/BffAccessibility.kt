/*
 * Accessibility text for an element; action label and test tag default to null when absent.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffAccessibility(
    val label: String,
    val actionLabel: String? = null,
    val testTag: String? = null
)
