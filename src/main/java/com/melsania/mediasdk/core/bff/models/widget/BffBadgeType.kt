/*
 * Two badge kinds, with no values beyond their names.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffBadgeType {
    UNKNOWN,
    NEED_UPGRADE
}
