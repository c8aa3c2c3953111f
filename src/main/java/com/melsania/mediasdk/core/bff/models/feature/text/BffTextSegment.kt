/*
 * Pairs one run of text with its attributes, built from a ProtoTextSegment by converting its
 * attributes through toBffTextAttributes.
 */
package com.melsania.mediasdk.core.bff.models.feature.text

import com.norbelor.media.internal.obf.text.ProtoTextSegment

data class BffTextSegment(
    val text: String,
    val attributes: BffTextAttributes,
)

internal fun ProtoTextSegment.toBffTextSegment() = BffTextSegment(
    text = this.text,
    attributes = this.attributes.toBffTextAttributes()
)
