package com.norbelor.media.internal.obf.error

import com.norbelor.media.internal.obf.errors.ErrorCodeFormatter

/** The error code formats of the ExoPlayer stack (see ErrorCodeFormatter). */
object ErrorFormatter {
    fun formatCategory(category: String, code: String): String = ErrorCodeFormatter.format(category, code)

    fun formatCode(prefix: String, subCategory: String, code: String): String =
        ErrorCodeFormatter.format(prefix, subCategory, code)
}
