/*
 * String defaults for a PID and an environment key, both empty.
 */
package com.melsania.mediasdk.internal.constants

class MuxDefaultConfig {
    companion object {
        const val DEFAULT_MUX_PID = ""
        const val DEFAULT_MUX_ENV_KEY = ""
    }
}
