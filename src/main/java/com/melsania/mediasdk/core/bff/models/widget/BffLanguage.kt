/*
 * Holds one language entry with its names, ISO codes and flags for selection, default status and
 * remembrance.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffLanguage(
    val id: String = "",
    val name: String,
    val displayName: String,
    val description: String,
    val isSelected: Boolean,
    val isDefault: Boolean,
    val iso2Code: String,
    val iso3Code: String,
    val isSelectedByUser: Boolean = false,
    val disableRemembrance: Boolean = false,
)
