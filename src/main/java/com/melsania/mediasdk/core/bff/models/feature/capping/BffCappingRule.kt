/*
 * Sealed base for capping rules, where every subclass supplies a frequency and a maximum cap
 * count.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.Json

import javax.annotation.concurrent.Immutable

@Immutable
sealed class BffCappingRule (
    @Json(name = "parent_frequency")
    open val frequency: Int,
    @Json(name = "parent_max_cap_count")
    open val maxCapCount: Int
)
