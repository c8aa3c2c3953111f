/*
 * Turns an optional page proto into BffPageCommons and offers a builder for an all-empty fallback.
 */
@file:JvmName("BffPageCommonsKt")

package com.melsania.mediasdk.core.bff.models.page

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.feature.app_event.toBffAppEvents
import com.norbelor.media.internal.obf.commons.PageDataProto

/**
 * Works on a null receiver: every field then comes out null or empty, the same as
 * emptyPageDataCommons. pageUrl stays null even when a proto is given.
 */
fun PageDataProto?.toBffPageDataCommons() = BffPageCommons(
    instrumentation = this?.instrumentation,
    invalidateOn = this?.invalidateOnList?.toBffAppEvents(),
    pageUrl = null,
    refreshApiUrl = this?.refreshApiUrl,
    actions = this?.actions?.toBffActions(),
    pageType = this?.pageType ?: "",
    variant = this?.variant ?: ""
)

fun emptyPageDataCommons() = BffPageCommons(
    instrumentation = null,
    invalidateOn = null,
    pageUrl = null,
    refreshApiUrl = null,
    actions = null,
    pageType = "",
    variant = ""
)
