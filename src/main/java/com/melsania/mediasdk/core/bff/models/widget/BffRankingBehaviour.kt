/*
 * Lists the BFF ranking behaviours, with UNSPECIFIED used as the fallback value.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffRankingBehaviour {
    UNSPECIFIED, RANKABLE, FIXED
}
