/*
 * Enumerates three states, one of which, NO_HOOK, stands for having no hook.
 */
package com.melsania.mediasdk.core.bff.models

enum class WatchIntentInactivityWithHooks {
    TRAILER_COMPLETE,
    TRAILER_IDLE,
    NO_HOOK
}
