/*
 * Enumerates toast kinds, with UNSPECIFIED for no explicit kind.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffToastType {
    UNSPECIFIED, SUCCESS, ERROR, WARNING
}
