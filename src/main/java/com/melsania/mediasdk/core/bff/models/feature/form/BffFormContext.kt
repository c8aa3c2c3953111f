/*
 * Carries a form identifier; the BffFormContextKt extensions convert it to and from FormContext.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffFormContext(
    val formId: String,
)
