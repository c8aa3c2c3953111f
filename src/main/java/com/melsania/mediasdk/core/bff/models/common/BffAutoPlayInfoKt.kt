/*
 * Maps autoplay and trailer-language messages into the Bff model types. toBffAutoPlayInfo builds
 * its BffTrailerLanguageInfo from the optional language list and the language preference.
 * toBffTrailerLanguageInfo builds the same type from a TrailerLanguageMessage's selector and
 * preference info. Each language item is flattened from its nested language object plus the item's
 * own description, and its actions pass through toBffActions. Required strings go through
 * Objects.requireNonNull, so a null there throws NullPointerException instead of producing a
 * partial model.
 */
@file:JvmName("BffAutoPlayInfoKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.widget.LanguageItem
import com.norbelor.media.internal.obf.widget.LanguageSelector
import com.norbelor.media.internal.obf.widget.TrailerLanguageMessage
import com.norbelor.media.internal.obf.autoplay.AutoPlayInfoMessage
import com.norbelor.media.internal.obf.autoplay.OptionalLanguageItem
import com.norbelor.media.internal.obf.languagepreference.LanguagePreferenceInfo

import java.util.Objects

/**
 * autoPlayDelay keeps the message's delay in milliseconds, and coverImage stays null when the
 * message has none.
 */
internal fun AutoPlayInfoMessage.toBffAutoPlayInfo() =
    com.melsania.mediasdk.core.bff.models.common.BffAutoPlayInfo(
        widgetUrl = this.widgetUrl,
        autoPlayDelay = this.delayInMs,
        trailerLanguageInfo = BffTrailerLanguageInfo(
            contentTrailerLanguageList = optionalLanguageList.map { it.toBffContentLanguageItem() },
            languagePreference = languagePreferenceInfo.toBffContentLanguagePreference()
        ),
        coverImage = coverImage?.toBffImage()
    )

/**
 * Unlike toBffLanguageItemInfo, this copies the language fields without null checks.
 */
fun OptionalLanguageItem.toBffContentLanguageItem(): BffContentLanguageItem =
    BffContentLanguageItem(
        isDefault = isDefault,
        isSelected = isSelected,
        languageItem = BffLanguageItemInfo(
            id = language.id,
            name = language.name,
            description = description,
            displayName = language.displayName,
            iso2Code = language.iso2Code,
            iso3Code = language.iso3Code,
        ),
        action = actions.toBffActions()
    )
fun LanguageItem.toBffLanguageItemInfo() = BffLanguageItemInfo(
    id = Objects.requireNonNull(this.language.id),
    name = Objects.requireNonNull(this.language.name),
    description = Objects.requireNonNull(this.description),
    displayName = Objects.requireNonNull(this.language.displayName),
    iso2Code = Objects.requireNonNull(this.language.iso2Code),
    iso3Code = Objects.requireNonNull(this.language.iso3Code)
)

fun LanguagePreferenceInfo.toBffContentLanguagePreference(): BffContentLanguagePreference =
    BffContentLanguagePreference(
        userLanguagePreferenceId = Objects.requireNonNull(this.userLanguagePreferenceId),
        timestamp = this.timestamp,
        iso3Code = Objects.requireNonNull(this.langCode)
    )

/**
 * Builds the preference inline with the same checks as toBffContentLanguagePreference instead of
 * calling it.
 */
internal fun TrailerLanguageMessage.toBffTrailerLanguageInfo(): BffTrailerLanguageInfo =
    BffTrailerLanguageInfo(
        languagePreference = BffContentLanguagePreference(
            userLanguagePreferenceId = Objects.requireNonNull(this.languagePreferenceInfo.userLanguagePreferenceId),
            timestamp = this.languagePreferenceInfo.timestamp,
            iso3Code = Objects.requireNonNull(this.languagePreferenceInfo.langCode),
        ),
        contentTrailerLanguageList = this.contentLanguageSelector.toBffContentTrailerLanguageList()
    )

/**
 * Keeps the selector's order with one BffContentLanguageItem per entry, so an empty selector
 * yields an empty list.
 */
fun LanguageSelector.toBffContentTrailerLanguageList(): List<BffContentLanguageItem> {
    return this.languagesList.map {
        BffContentLanguageItem(
            isDefault = it.isDefault,
            isSelected = it.isSelected,
            languageItem = it.toBffLanguageItemInfo(),
            action = it.actions.toBffActions()
        )
    }
}
