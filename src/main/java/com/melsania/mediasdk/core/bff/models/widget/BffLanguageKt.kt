/*
 * Maps four language sources into BffLanguage, and each mapping fills fields its source lacks with
 * empty strings or false.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.UserPreferredAudioLanguage
import com.norbelor.media.internal.obf.content.ContentLanguage
import com.norbelor.media.internal.obf.language.LanguageOption
import com.norbelor.media.internal.obf.language.SelectableLanguage

/**
 * Only the ISO 3 code is copied, and the entry is always marked selected but never as chosen by
 * the user.
 */
fun UserPreferredAudioLanguage.toBffLanguage(): BffLanguage = BffLanguage(
    name = "", displayName = "", description = "", isSelected = true, isDefault = false,
    iso2Code = "", iso3Code = iso3code, isSelectedByUser = false, disableRemembrance = false,
)

/**
 * Content languages keep their default flag but are never marked selected, and their description
 * is left empty.
 */
internal fun ContentLanguage.toBffLanguage(): BffLanguage = BffLanguage(
    name = name, displayName = displayName, description = "", isSelected = false, isDefault = isDefault,
    iso2Code = iso2Code, iso3Code = iso3Code, isSelectedByUser = false, disableRemembrance = false,
)

/**
 * Name also serves as displayName, and only this mapping carries over isSelected and
 * disableRemembrance.
 */
internal fun SelectableLanguage.toBffLanguage(): BffLanguage = BffLanguage(
    name = name, displayName = name, description = description, isSelected = isSelected, isDefault = false,
    iso2Code = iso2Code, iso3Code = iso3Code, isSelectedByUser = false, disableRemembrance = disableRemembrance,
)

fun LanguageOption.toBffLanguage(): BffLanguage = BffLanguage(
    name = name, displayName = name, description = description, isSelected = false, isDefault = false,
    iso2Code = iso2Code, iso3Code = iso3Code, isSelectedByUser = false, disableRemembrance = false,
)
