/*
 * Lists the two fetch action kinds; BffFetchPageAction uses DEFAULT when none is given.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffFetchActionType {
    DEFAULT,
    FORM_SUBMIT,
}
