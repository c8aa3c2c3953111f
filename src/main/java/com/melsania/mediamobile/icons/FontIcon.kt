/*
 * Holds an icon's name, its glyph character and an optional right-to-left glyph.
 */
package com.melsania.mediamobile.icons

data class FontIcon(val name: String, val src: Char, val srcRtl: Char?)
