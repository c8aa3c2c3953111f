/*
 * Reports whether the default locale lays out right to left, independent of any Compose layout
 * direction.
 */
package com.melsania.mediamobile.util

import android.text.TextUtils
import android.view.View
import java.util.Locale

object RtlUtil {
    fun isRtl():Boolean{
        val locale = Locale.getDefault()
        val layoutDirection: Int = TextUtils.getLayoutDirectionFromLocale(locale);
        return  layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
