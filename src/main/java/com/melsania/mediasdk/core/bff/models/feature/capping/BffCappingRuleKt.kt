/*
 * Converts a ProtoCappingRule into the matching BffCappingRule subclass. It switches on the case
 * the proto reports and reads frequency and maxCapCount only from that case's sub-message.
 */
@file:JvmName("BffCappingRuleKt")

package com.melsania.mediasdk.core.bff.models.feature.capping

import com.norbelor.media.internal.obf.capping.ProtoCappingRule
import com.norbelor.media.internal.obf.capping.ProtoCappingRuleCase

internal fun ProtoCappingRule.toBffCappingRules(): BffCappingRule {
    // Only the sub-message named by cappingRuleCase is read, so the values of the other cases
    // never leak into the result.
    return when(this.cappingRuleCase) {
        ProtoCappingRuleCase.EVERY_N_APP_LAUNCH -> {
            // For example, an app launch case with frequency 3 and maxCapCount 2 yields
            // BffEveryNAppLaunchRule(frequency = 3, maxCapCount = 2).
            BffEveryNAppLaunchRule(
                frequency = everyNAppLaunch.frequency,
                maxCapCount = everyNAppLaunch.maxCapCount,
            )
        }
        ProtoCappingRuleCase.PER_N_HOUR -> {
            BffPerNHourRule(
                frequency = perNHour.frequency,
                maxCapCount = perNHour.maxCapCount,
            )
        }
        ProtoCappingRuleCase.PER_N_DAY -> {
            BffPerNDayRule(
                frequency = perNDay.frequency,
                maxCapCount = perNDay.maxCapCount,
            )
        }
        ProtoCappingRuleCase.PER_N_MONTH -> {
            BffPerNMonthRule(
                frequency = perNMonth.frequency,
                maxCapCount = perNMonth.maxCapCount,
            )
        }
        ProtoCappingRuleCase.PER_N_YEAR -> {
            BffPerNYearRule(
                frequency = perNYear.frequency,
                maxCapCount = perNYear.maxCapCount,
            )
        }
        ProtoCappingRuleCase.PER_LIFETIME -> {
            BffPerLifeTimeRule(
                frequency = perLifetime.frequency,
                maxCapCount = perLifetime.maxCapCount,
            )
        }
        else -> {
            // Any case not listed above falls through to Unknown instead of throwing, so callers
            // must expect it as a result.
            Unknown
        }
    }
}
