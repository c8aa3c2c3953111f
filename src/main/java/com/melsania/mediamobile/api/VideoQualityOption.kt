/*
 * Holds one video quality choice with its display texts, selection flag and code.
 */
package com.melsania.mediamobile.api

data class VideoQualityOption(
    val title: String,
    val subtitle: String,
    val description: String,
    val isSelected: Boolean,
    val code: String
)
