/*
 * Capping rule tied to app launches. Moshi reads and writes its two fields under app_launch_ names
 * instead of the parent's names.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class BffEveryNAppLaunchRule (
    @Json(name = "app_launch_frequency")
    override val frequency: Int,
    @Json(name = "app_launch_max_cap_count")
    override val maxCapCount: Int
) : BffCappingRule(frequency, maxCapCount)
