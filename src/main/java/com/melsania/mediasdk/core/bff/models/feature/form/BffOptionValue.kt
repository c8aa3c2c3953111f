/*
 * Form value holding option strings as a List, which keeps their order and any duplicates.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffOptionValue(
    val options: List<String>,
) : BffFormValueType
