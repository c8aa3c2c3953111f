/*
 * Turns a PageProto into a BffWatchPage. toBffWatchPage unpacks WatchPageData from the page data
 * to get the common fields and the watch config. It adds the common fields to the given UIContext
 * and passes that context on when it builds the player space. Any part that comes back null falls
 * back to a default, so a page with no data or no spaces still yields a complete BffWatchPage.
 */
@file:JvmName("BffWatchPageKt")

package com.melsania.mediasdk.core.bff.models.page

import com.google.protobuf.InvalidProtocolBufferException
import com.melsania.mediasdk.core.bff.models.context.UIContext
import com.melsania.mediasdk.core.bff.models.context.addPageCommons
import com.melsania.mediasdk.core.bff.models.page.BffPlayerControlUiType.DEFAULT
import com.melsania.mediasdk.core.bff.models.page.BffPlayerControlUiType.GEAR_ICON
import com.melsania.mediasdk.core.bff.models.page.BffPlayerControlUiType.OVERLY_TAB
import com.melsania.mediasdk.core.bff.models.page.BffPlayerControlUiType.PARTIAL_OVERLAY
import com.melsania.mediasdk.core.bff.models.page.BffPlayerControlUiType.WITH_CONTENT_RATING
import com.melsania.mediasdk.core.bff.models.space.BffSpaceType
import com.melsania.mediasdk.core.bff.models.space.defaultBffPlayerSpace
import com.melsania.mediasdk.core.bff.models.space.defaultWatchOverlaySpace
import com.melsania.mediasdk.core.bff.models.space.toBffPlayerSpace
import com.melsania.mediasdk.core.bff.models.space.toBffWatchOverlaySpace
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.page.PageProto
import com.norbelor.media.internal.obf.watchconfig.PlayerControlUiTypeProto
import com.norbelor.media.internal.obf.watchconfig.WatchConfigProto
import com.norbelor.media.internal.obf.watchpage.WatchPageData

/**
 * Used when the page has no watch config. Of the four flags, only retryPcDelayPlayerEnabled is on.
 */
fun defaultBffWatchConfig(): BffWatchConfig = BffWatchConfig(
    startingLagArtifactEnabled = false,
    liveLogoEnabled = false,
    simulcastStartPointEnabled = false,
    retryPcDelayPlayerEnabled = true,
    playerControlUiType = DEFAULT,
)

/**
 * Copies the four flags unchanged and maps the UI type through toPlayerControlUiType.
 */
fun WatchConfigProto.toBffWatchConfig(): BffWatchConfig = BffWatchConfig(
    startingLagArtifactEnabled = startingLagArtifactEnabled,
    liveLogoEnabled = liveLogoEnabled,
    simulcastStartPointEnabled = simulcastStartPointEnabled,
    retryPcDelayPlayerEnabled = retryPcDelayPlayerEnabled,
    playerControlUiType = playerControlUiType.toPlayerControlUiType(),
)

/**
 * Declares InvalidProtocolBufferException for callers from Java.
 */
@Throws(InvalidProtocolBufferException::class)
fun PageProto.toBffWatchPage(uiContext: UIContext): BffWatchPage {
    // WatchPageData is unpacked here and again for watchConfig. A null at either step here gives
    // emptyPageDataCommons.
    val pageDataCommons = data.safeUnpack(WatchPageData::class.java)?.pageDataCommons?.let {
        it.toBffPageDataCommons()
    } ?: emptyPageDataCommons()

    // bffUiContext must exist before the player space is built, because toBffPlayerSpace takes it
    // as an argument. The overlay space does not need it.
    val bffUiContext = uiContext.addPageCommons(
        pageCommons = pageDataCommons,
    )

    return this.run {
        BffWatchPage(
            id = id,
            version = version,
            uiContext = bffUiContext,
            playerSpace = spacesMap[BffSpaceType.PLAYER_SPACE.key]?.let {
                it.toBffPlayerSpace(bffUiContext)
            } ?: defaultBffPlayerSpace(),
            watchOverlaySpace = spacesMap[BffSpaceType.WATCH_OVERLAY_TRAY_SPACE.key]?.let {
                it.toBffWatchOverlaySpace()
            } ?: defaultWatchOverlaySpace(),
            watchConfig = data.safeUnpack(WatchPageData::class.java)?.watchConfig?.let {
                it.toBffWatchConfig()
            } ?: defaultBffWatchConfig(),
        )
    }
}

/**
 * Any value not listed in these branches, such as an unrecognized one, maps to DEFAULT, the same
 * as PLAYER_CONTROL_UI_DEFAULT.
 */
fun PlayerControlUiTypeProto.toPlayerControlUiType(): BffPlayerControlUiType =
    when (this) {
        PlayerControlUiTypeProto.PLAYER_CONTROL_UI_DEFAULT -> DEFAULT
        PlayerControlUiTypeProto.PLAYER_CONTROL_UI_GEAR_ICON -> GEAR_ICON
        PlayerControlUiTypeProto.PLAYER_CONTROL_UI_WITH_CONTENT_RATING -> WITH_CONTENT_RATING
        PlayerControlUiTypeProto.PLAYER_CONTROL_UI_OVERLAY_TAB -> OVERLY_TAB
        PlayerControlUiTypeProto.PLAYER_CONTROL_UI_PARTIAL_OVERLAY -> PARTIAL_OVERLAY
        else -> DEFAULT
    }
