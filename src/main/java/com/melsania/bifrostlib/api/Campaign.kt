/*
 * Holds optional campaign attribution fields and reports whether any of them carries a value.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Campaign(
    val name: String? = null,
    val source: String? = null,
    val medium: String? = null,
    val term: String? = null,
    val content: String? = null
) : Parcelable {
    internal fun exists(): Boolean {
        // True if any field is non-null and non-empty, so default() and campaigns of only empty
        // strings give false.
        return !name.isNullOrEmpty() ||
                !source.isNullOrEmpty() ||
                !medium.isNullOrEmpty() ||
                !term.isNullOrEmpty() ||
                !content.isNullOrEmpty()
    }

    companion object {
        fun default() = Campaign()
    }
}
