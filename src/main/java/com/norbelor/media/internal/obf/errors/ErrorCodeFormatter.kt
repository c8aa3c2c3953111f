package com.norbelor.media.internal.obf.errors

/** Joins the parts of an error code: ("PB", "WIFI", "PL-1400") gives "PB-WIFI-PL-1400". */
object ErrorCodeFormatter {
    fun format(vararg parts: String): String = parts.filter { it.isNotEmpty() }.joinToString("-")
}
