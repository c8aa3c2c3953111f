/*
 * Enumerates the two play modes, offline and online.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffPlayMode {
    OFFLINE,
    ONLINE
}
