package com.melsania.mediasdk.api

import androidx.annotation.RestrictTo

/**
 * Represent the possible environments the SDK may want to connect to.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class Environment {
    /**
     * Reordering entries changes their ordinals, and renaming one changes what valueOf accepts.
     */
    PRODUCTION,

    PREPROD,

    UAT
}
