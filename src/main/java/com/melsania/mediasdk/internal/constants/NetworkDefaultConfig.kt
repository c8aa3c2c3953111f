/*
 * Defaults for the User-Agent header string, a tenant flag that is off, and the tenant name.
 */
package com.melsania.mediasdk.internal.constants

class NetworkDefaultConfig {
    companion object {
        const val DEFAULT_USER_AGENT = "Hotstar;in.startv.hotstartvonly/26.03.10.1.4422 (Android/9)"
        const val DEFAULT_IS_TENANT_ENABLED = false
        const val DEFAULT_TENANT = "media-sdk"
    }
}
