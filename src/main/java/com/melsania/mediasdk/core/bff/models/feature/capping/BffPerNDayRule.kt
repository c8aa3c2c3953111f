/*
 * Capping rule counted per day. Moshi maps its two fields to day_ names instead of the parent's
 * names.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class BffPerNDayRule (
    @Json(name = "day_frequency")
    override val frequency: Int,
    @Json(name = "day_max_cap_count")
    override val maxCapCount: Int
) : BffCappingRule(frequency, maxCapCount)
