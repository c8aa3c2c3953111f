/*
 * Three filter values, one of which FetchNotificationCountAction carries.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class Filter {
    READ,
    UNREAD,
    NONE,
}
