package com.melsania.mediasdk.core.bff.models.common

/**
 * @param [contentTrailerLanguageList] is the list of trailer available languages
 * @param [languagePreference] is the trailer language preference of user
 */
data class BffTrailerLanguageInfo(
    val contentTrailerLanguageList: List<BffContentLanguageItem>,
    val languagePreference: BffContentLanguagePreference,
)
