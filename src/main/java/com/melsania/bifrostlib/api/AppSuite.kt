/*
 * Parcelable pair of id and type strings; @Keep guards it from shrinking, and default() gives both
 * empty.
 */
package com.melsania.bifrostlib.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AppSuite(val id: String, val type: String) : Parcelable {
    companion object {
        fun default(): AppSuite {
            return AppSuite("", "")
        }
    }
}
