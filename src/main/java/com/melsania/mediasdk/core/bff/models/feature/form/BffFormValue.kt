/*
 * Wraps a single BffFormValueType, such as a BffTextValue or a BffOptionValue.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffFormValue(
    val value: BffFormValueType,
)
