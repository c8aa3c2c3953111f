/*
 * Page data that carries a form context as its payload.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.form.BffFormContext

data class BffPageDataFormInput(val formContext: BffFormContext) : BffPageData
