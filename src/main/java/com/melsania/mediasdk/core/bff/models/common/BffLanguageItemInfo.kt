/*
 * Plain holder of one language's id, names, description and ISO codes.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffLanguageItemInfo(
    val id: String,
    val name: String,
    val description: String,
    val displayName: String,
    val iso2Code: String,
    val iso3Code: String
)
