/*
 * Sealed parent of form value kinds; BffTextValue and BffOptionValue implement it.
 */
package com.melsania.mediasdk.core.bff.models.feature.form

sealed interface BffFormValueType
