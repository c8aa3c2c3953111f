/*
 * Form value holding a single free-text string.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

data class BffTextValue(val value: String) : BffFormValueType
