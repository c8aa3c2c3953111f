/*
 * Holds an hour-keyed capping rule with two Ints read from hour_frequency and hour_max_cap_count
 * and passed to BffCappingRule.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class BffPerNHourRule(
    @Json(name = "hour_frequency") override val frequency: Int,
    @Json(name = "hour_max_cap_count") override val maxCapCount: Int,
) : BffCappingRule(frequency, maxCapCount)
