/*
 * Converts four different source messages into BffAutoDismissConfig through overloaded
 * toBffAutoDismissConfig extensions, so the receiver type picks the conversion. The DismissConfig
 * and TimerConfig versions return null when no dismiss time is configured, while the other two
 * always build a config.
 */
@file:JvmName("BffAutoDismissConfigKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.dismissinfo.AutoDismissInfo
import com.norbelor.media.internal.obf.dismissdata.AutoDismissData
import com.norbelor.media.internal.obf.timer.TimerConfig
import com.norbelor.media.internal.obf.dismissconfig.DismissConfig
import com.norbelor.media.internal.obf.dismissconfig.DismissConfigCase

fun AutoDismissData.toBffAutoDismissConfig(): BffAutoDismissConfig {
    return BffAutoDismissConfig(dismissTimeInSec.toInt())
}

fun DismissConfig.toBffAutoDismissConfig(): BffAutoDismissConfig? {
    return when (dismissConfigCase) {
        // Only the inactivity case carries a time, and an unset config maps to null.
        DismissConfigCase.INACTIVITY_TIME_IN_SEC -> BffAutoDismissConfig(inactivityTimeInSec)
        DismissConfigCase.DISMISSCONFIG_NOT_SET -> null
    }
}

fun AutoDismissInfo.toBffAutoDismissConfig(): BffAutoDismissConfig {
    return BffAutoDismissConfig(dismissTimeInSec = this.dismissTimeInSec)
}

fun TimerConfig.toBffAutoDismissConfig(): BffAutoDismissConfig? {
    // A duration of 0 means no timer and yields null, while 30 gives a 30-second config.
    return if (timerDurationInSeconds.toInt() != 0) {
        BffAutoDismissConfig(dismissTimeInSec = timerDurationInSeconds.toInt())
    } else {
        null
    }
}
