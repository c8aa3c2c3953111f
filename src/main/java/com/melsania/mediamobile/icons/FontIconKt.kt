/*
 * Turns a FontIcon into a one-character string, using srcRtl only when allowed, RTL is active and
 * srcRtl isn't null.
 */
@file:JvmName("FontIconKt")

package com.melsania.mediamobile.icons

import com.melsania.mediamobile.util.RtlUtil

fun FontIcon.getIconString(allowRtl: Boolean = true): String {
    val iconChar = if (allowRtl && RtlUtil.isRtl()) srcRtl ?: src else src
    return iconChar.toString()
}
