/*
 * Converts badge messages into BffBadge and reads labels back out. Only the ad badge is mapped,
 * and an unset badge gives null. Any other case is reported through logUnsupportedException, whose
 * result is cast to BffBadge?.
 */
@file:JvmName("BffBadgeKt")

package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.norbelor.media.internal.obf.widget.BadgeCase
import com.norbelor.media.internal.obf.widget.BadgeProto

import java.util.Objects

/**
 * Returns null for a null badge or for any badge that is not an ad badge.
 */
internal fun BffBadge?.getBadgeLabelOrNull(): String? =
    when (this) {
        is BffAdBadge -> label
        else -> null
    }

internal fun BadgeProto.toBffBadge(): BffBadge? {
    return when (badgeCase) {
        BadgeCase.AD_BADGE -> BffAdBadge(Objects.requireNonNull(this.adBadge.label))
        BadgeCase.BADGE_NOT_SET -> null
        else -> {
            logUnsupportedException(UnsupportedDataException("$badgeCase is not supported in ${BadgeProto::class.simpleName}")) as BffBadge?
        }
    }
}
