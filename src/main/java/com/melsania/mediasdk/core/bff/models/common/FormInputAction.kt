/*
 * A BffAction that pairs a form context with one BffFormInput, whereas FormValidationAction
 * carries a list.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.form.BffFormContext
import com.melsania.mediasdk.core.bff.models.feature.form.BffFormInput

data class FormInputAction(
    val formContext: BffFormContext,
    val formInput: BffFormInput
) : BffAction()
