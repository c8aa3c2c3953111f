/*
 * A BffAction that holds a BffFormContext and a list of BffFormInput values; the type also allows
 * an empty list.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.form.BffFormContext
import com.melsania.mediasdk.core.bff.models.feature.form.BffFormInput

data class FormValidationAction(
    val formContext: BffFormContext,
    val formInputs: List<BffFormInput>,
) :
    BffAction()
