/*
 * Holds a year-keyed capping rule with two Ints read from year_frequency and year_max_cap_count
 * and passed to BffCappingRule.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class BffPerNYearRule(
    @Json(name = "year_frequency") override val frequency: Int,
    @Json(name = "year_max_cap_count") override val maxCapCount: Int,
) : BffCappingRule(frequency, maxCapCount)
