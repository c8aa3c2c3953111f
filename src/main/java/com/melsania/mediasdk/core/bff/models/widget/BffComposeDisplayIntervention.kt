/*
 * Wraps a single BffOperation as an InterventionWidget.Meta subtype.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffComposeDisplayIntervention(
    val operation: BffOperation,
) : InterventionWidget.Meta()
