/*
 * Associates a form input identifier with the BffFormData for that input.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffFormInput(
    val formInputId: String,
    val formData: BffFormData,
)
