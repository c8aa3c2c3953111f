/*
 * A BffAction that pairs a target URL with the form's BffFormContext.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.form.BffFormContext

data class FormSubmitAction(
    val url: String,
    val formContext: BffFormContext
) :
    BffAction()
