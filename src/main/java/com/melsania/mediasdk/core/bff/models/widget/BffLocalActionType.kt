/*
 * Fixed set of local actions a button can request; UNKNOWN and NONE are separate values.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffLocalActionType {
    UNKNOWN,
    RETRY,
    GET_HELP,
    REPORT_ISSUE,
    CONTINUE,
    GO_BACK,
    DISMISS,
    NONE
}
