package com.melsania.mediasdk.core.bff.models.common

/**
 * Available Type of App permissions type
 */
enum class BffAppPermissionType {
    /**
     * NONE stands for no permission; every other constant names a real permission.
     */
    NONE,
    PUSH_NOTIFICATION,
}
