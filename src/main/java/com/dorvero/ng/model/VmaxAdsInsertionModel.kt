/*
 * Bundles the player views, ad-space lists, recurrence, break duration bounds, continuation flag
 * and optional listener into one immutable value.
 */
package com.dorvero.ng.model

import android.view.ViewGroup
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener

/**
 * exoPlayer is typed Any, so the compiler accepts any object there.
 */
data class VmaxAdsInsertionModel(
    val contentPlayerView: ViewGroup,
    val exoPlayer: Any,
    val adContainer: ViewGroup,
    val customLayoutId: Int,
    val bumperAdSpaceList: List<VmaxAdSpace>?,
    val adspaceList: List<VmaxAdSpace>?,
    val recurrence: AdsRecurrence,
    val minBreakDuration: Int,
    val maxBreakDuration: Int,
    val disableAdsOnBreakContinuation: Boolean,
    val vmaxAdsInsertionListener: VmaxAdsInsertionListener?
)
