/*
 * Pairs a form value with its validity flag; this class stores the flag and does not compute it.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffFormData(
    val isValid: Boolean,
    val formValue: BffFormValue,
)
