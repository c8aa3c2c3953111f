/*
 * Converts FormContext to BffFormContext and back, copying only formId; Java callers see these
 * functions as static methods of BffFormContextKt.
 */
@file:JvmName("BffFormContextKt")

package com.melsania.mediasdk.core.bff.models.feature.form

import com.norbelor.media.internal.obf.form.FormContext
import java.util.Objects

fun FormContext.toBffFormContext(): BffFormContext {
    // requireNonNull throws NullPointerException when formId is null, so a null never reaches the
    // data class.
    return BffFormContext(
        formId = Objects.requireNonNull(formId),
    )
}

fun BffFormContext.toFormContext(): FormContext {
    return FormContext
        .newBuilder()
        .setFormId(formId)
        .build()
}
