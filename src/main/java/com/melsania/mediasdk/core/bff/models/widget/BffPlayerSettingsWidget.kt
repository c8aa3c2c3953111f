/*
 * Maps player settings widget data from the norbelor widget types into Bff models through pure
 * extension functions that share no state. The entry point, toBffPlayerSettingsWidget, converts
 * the widget commons, every keyed option list, the landscape and portrait groups and the text
 * list. Each option list is routed by its options case to a converter for its kind, which then
 * maps its options and their accessories. defaultPlayerSettingsWidget builds an empty widget from
 * the DEFAULT commons and text list.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.common.toBffImage
import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.melsania.mediasdk.core.bff.models.feature.player.toPlayerSettingsType
import com.norbelor.media.internal.obf.widget.AudioLanguageList
import com.norbelor.media.internal.obf.widget.BadgeType
import com.norbelor.media.internal.obf.widget.OptionListGroup
import com.norbelor.media.internal.obf.widget.PlaybackSpeedList
import com.norbelor.media.internal.obf.widget.PlaybackSpeedOption
import com.norbelor.media.internal.obf.widget.PlayerSettingsList
import com.norbelor.media.internal.obf.widget.PlayerSettingsListOptionsCase
import com.norbelor.media.internal.obf.widget.PlayerSettingsWidget
import com.norbelor.media.internal.obf.widget.SettingsOptionAccessory
import com.norbelor.media.internal.obf.widget.SettingsOptionAccessoryTag
import com.norbelor.media.internal.obf.widget.SettingsOptionAccessoryTagCase
import com.norbelor.media.internal.obf.widget.SubtitleList
import com.norbelor.media.internal.obf.widget.VideoQualityList
import com.norbelor.media.internal.obf.widget.VideoQualityOption

/**
 * optionListMap values are nullable because a list whose options case is not set converts to null.
 */
data class BffPlayerSettingsWidget(
    override val widgetCommons: BffWidgetCommons,
    val optionListMap: Map<String, BffPlayerSettingsList?>,
    val landscapeOptionListGroups: List<BffPlayerSettingsOptionListGroup>,
    val portraitOptionListGroups: List<BffPlayerSettingsOptionListGroup>,
    val textList: BffTextListWidget,
) : BffWidget(widgetCommons), BffSettingsWidget

/**
 * Returns an empty widget, with no option lists and no groups in either orientation.
 */
fun defaultPlayerSettingsWidget(): BffPlayerSettingsWidget {
    return BffPlayerSettingsWidget(
        widgetCommons = BffWidgetCommons.DEFAULT,
        hashMapOf(),
        emptyList(),
        emptyList(),
        textList = BffTextListWidget.DEFAULT,
    )
}

/**
 * audioNudge is always null here, since no source field is read for it.
 */
internal fun AudioLanguageList.toBffPlayerSettingsAudioLanguageList(): BffPlayerSettingsAudioLanguageList {
    return BffPlayerSettingsAudioLanguageList(
        title = title,
        type = type.toPlayerSettingsType(),
        audioNudge = null,
        audioLanguageFilterList = audioFilerList.map {
            // Each filter entry is converted with toBffLanguage, keeping the source order.
            it.toBffLanguage()
        },
        audioLanguageActions = audioLanguageActionMap.mapValues { (_, value) ->
            value.toBffActions()
        },
    )
}

internal fun OptionListGroup.toBffPlayerSettingsOptionListGroup(): BffPlayerSettingsOptionListGroup {
    return BffPlayerSettingsOptionListGroup(
        title = title,
        optionListKeys = optionListKeysList,
    )
}

/**
 * Picks a converter by optionsCase, so only the populated kind of list is read.
 */
internal fun PlayerSettingsList.toBffPlayerSettingsList(): BffPlayerSettingsList? {
    return when (this.optionsCase ?: null) {
        PlayerSettingsListOptionsCase.VIDEO_QUALITY_LIST -> this.videoQualityList.toBffPlayerSettingsVideoQualityList()
        PlayerSettingsListOptionsCase.AUDIO_LANGUAGE_LIST -> this.audioLanguageList.toBffPlayerSettingsAudioLanguageList()
        PlayerSettingsListOptionsCase.SUBTITLE_LIST -> this.subtitleList.toBffPlayerSettingsSubtitleList()
        PlayerSettingsListOptionsCase.PLAYBACKSPEED_LIST -> this.playbackSpeedList.toBffPlayerSettingsPlaybackSpeedList()
        // An unset options case yields null rather than an error, and that null is stored under
        // its key in optionListMap.
        PlayerSettingsListOptionsCase.OPTIONS_NOT_SET -> null
        else -> logUnsupportedException(
            UnsupportedDataException(
                "${this.optionsCase} is not supported in ${PlayerSettingsList::class.simpleName}",
            ),
        )
    }
}

internal fun VideoQualityList.toBffPlayerSettingsVideoQualityList(): BffPlayerSettingsVideoQualityList {
    return BffPlayerSettingsVideoQualityList(
        title = title,
        type = type.toPlayerSettingsType(),
        videoQualityOptions = videoQualityOptionList.map {
            it.toBffPlayerSettingsVideoQualityOption()
        },
    )
}

/**
 * mediaId is not passed here, so every converted option keeps its default of -1L.
 */
internal fun VideoQualityOption.toBffPlayerSettingsVideoQualityOption(): BffPlayerSettingsVideoQualityOption {
    return BffPlayerSettingsVideoQualityOption(
        title = title,
        subtitle = subtitle,
        description = description,
        badgeType = when (badgeType) {
            // NEED_UPGRADE is the only badge mapped by name, and every other source badge becomes
            // UNKNOWN.
            BadgeType.NEED_UPGRADE -> BffBadgeType.NEED_UPGRADE
            else -> BffBadgeType.UNKNOWN
        },
        isSelected = isSelected,
        bitrate = bitrate,
        width = width,
        height = height,
        code = code,
        analyticsCode = analyticsCode,
        accessory = accessory.toBffSettingsOptionAccessory(),
        maxHeight = maxHeight,
    )
}

internal fun SubtitleList.toBffPlayerSettingsSubtitleList(): BffPlayerSettingsSubtitleList {
    return BffPlayerSettingsSubtitleList(
        title = title,
        type = type.toPlayerSettingsType(),
        subtitleFilterList = subtitleFilerList.map { it.toBffLanguage() },
    )
}

internal fun PlaybackSpeedList.toBffPlayerSettingsPlaybackSpeedList(): BffPlayerSettingsPlaybackSpeedList {
    return BffPlayerSettingsPlaybackSpeedList(
        title = title,
        type = type.toPlayerSettingsType(),
        playbackSpeedOptions = playbackSpeedOptionList.map {
            it.toBffPlayerSettingsPlaybackSpeedOption()
        },
    )
}

internal fun PlaybackSpeedOption.toBffPlayerSettingsPlaybackSpeedOption(): BffPlayerSettingsPlaybackSpeedOption {
    return BffPlayerSettingsPlaybackSpeedOption(
        title = title,
        subtitle = subtitle,
        isSelected = isSelected,
        speed = speed,
    )
}

internal fun SettingsOptionAccessory.toBffSettingsOptionAccessory(): BffSettingsOptionAccessory {
    // Builds the accessory from its converted tag and the actions converted from action.
    return BffSettingsOptionAccessory(tag.toBffSettingsOptionAccessoryTag(), action.toBffActions())
}

internal fun SettingsOptionAccessoryTag.toBffSettingsOptionAccessoryTag(): BffSettingsOptionAccessoryTag {
    // Chooses the tag kind from tagCase: TEXT copies the text, and ICON converts the icon image.
    return when (this.tagCase) {
        SettingsOptionAccessoryTagCase.TEXT -> BffSettingsOptionAccessoryText(text)
        SettingsOptionAccessoryTagCase.ICON -> BffSettingsOptionAccessoryIcon(icon.toBffImage())
        // Any other tag falls back to an empty text tag
        else -> BffSettingsOptionAccessoryText("")
    }
}

/**
 * Arguments are passed by position, matching the constructor order: commons, option list map,
 * landscape groups, portrait groups, then text list.
 */
internal fun PlayerSettingsWidget.toBffPlayerSettingsWidget() = BffPlayerSettingsWidget(
    this.widgetCommons.toBffWidgetCommons(),
    data.optionListMapMap.mapValues { (_, value) ->
        value.toBffPlayerSettingsList()
    },
    data.landscapeOptionListGroupsList.map { it.toBffPlayerSettingsOptionListGroup() },
    data.portraitOptionListGroupsList.map { it.toBffPlayerSettingsOptionListGroup() },
    data.textList.toBffTextListWidget(),
)
