/*
 * Enumerates four fetch source values: default, cache-only, unrecognized and embedded.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffFetchSource {
    DEFAULT,
    CACHE_ONLY,
    UNRECOGNIZED,
    EMBEDDED,
}
