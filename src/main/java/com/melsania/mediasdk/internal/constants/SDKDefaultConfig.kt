/*
 * Holds the SDK's default name as a compile-time string constant.
 */
package com.melsania.mediasdk.internal.constants

class SDKDefaultConfig {
    companion object {
        const val DEFAULT_SDK_NAME = "MediaSDK"
    }
}
