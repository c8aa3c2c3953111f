/*
 * Converts app events and collected device, app and session traits into protobuf analytics
 * messages. There are two public entry points. HSEvent.toHSAnalyticsEventItem turns one event into
 * an item carrying its metadata, its event and referrer contexts and a snapshot of app state.
 * constructHSAnalyticsEvent builds the envelope around a list of such items, with user, session,
 * device, app and media SDK sections and a sent timestamp. Missing trait groups become default
 * values or default messages, and construction steps run inside safeAssign or safeAssignOrDefault,
 * so a thrown exception is logged under TAG and replaced by a default instead of aborting the
 * whole message.
 */
package com.melsania.bifrostlib.utils

import com.google.protobuf.Any
import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.BffInstrumentationContext
import com.melsania.bifrostlib.api.BifrostBatteryInfo
import com.melsania.bifrostlib.api.BifrostCastInfo
import com.melsania.bifrostlib.api.BifrostDisplayInfo
import com.melsania.bifrostlib.api.BifrostLocationInfo
import com.melsania.bifrostlib.api.BifrostMemoryInfo
import com.melsania.bifrostlib.api.BifrostNetworkInfo
import com.melsania.bifrostlib.api.BifrostOsPermissionInfo
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.api.MediaSdkTraits
import com.melsania.bifrostlib.api.PipInfo
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.data.AnalyticsTraits
import com.norbelor.media.internal.obf.event.CustomPropertyKey
import com.norbelor.media.internal.obf.event.EventContext
import com.norbelor.media.internal.obf.event.EventMetadata
import com.norbelor.media.internal.obf.event.EventProperties
import com.norbelor.media.internal.obf.event.MetaInfo
import com.norbelor.media.internal.obf.event.ProtoCampaign
import com.norbelor.media.internal.obf.event.ProtoDevice
import com.norbelor.media.internal.obf.event.ProtoInstrumentationContext
import com.norbelor.media.internal.obf.event.Session
import com.norbelor.media.internal.obf.event.SessionId
import com.norbelor.media.internal.obf.event.User
import com.norbelor.media.internal.obf.app.App
import com.norbelor.media.internal.obf.app.AppStateBuilder
import com.norbelor.media.internal.obf.app.Library
import com.norbelor.media.internal.obf.device.AppsFlyer
import com.norbelor.media.internal.obf.device.BatteryInfo
import com.norbelor.media.internal.obf.device.CastInfo
import com.norbelor.media.internal.obf.device.ClientDevice
import com.norbelor.media.internal.obf.device.ConversionType
import com.norbelor.media.internal.obf.device.DeviceId
import com.norbelor.media.internal.obf.device.DeviceInfo
import com.norbelor.media.internal.obf.device.DisplayInfo
import com.norbelor.media.internal.obf.device.LocationInfo
import com.norbelor.media.internal.obf.device.MemoryInfo
import com.norbelor.media.internal.obf.device.NetworkInfo
import com.norbelor.media.internal.obf.device.NetworkTypeProto
import com.norbelor.media.internal.obf.device.OrientationInfo
import com.norbelor.media.internal.obf.device.OsPermissionInfo
import com.norbelor.media.internal.obf.device.PipProto
import com.norbelor.media.internal.obf.device.PushNotification
import com.norbelor.media.internal.obf.device.PushPermissionStatus
import com.norbelor.media.internal.obf.device.ScreenOrientation
import com.norbelor.media.internal.obf.device.Sdk
import com.norbelor.media.internal.obf.mediasdk.MediaSdk
import com.norbelor.media.internal.obf.mediasdk.Partner
import com.norbelor.media.internal.obf.analytics.AnalyticsEvent
import com.norbelor.media.internal.obf.analytics.AnalyticsEventItem

/**
 * Called from constructProperties inside safeAssign, like the other apply helpers. It replaces
 * memoryState on the shared app-state builder, and a null info still produces a MemoryInfo filled
 * with defaults.
 */
private fun applyMemoryState(appState: AppStateBuilder, info: BifrostMemoryInfo?) {
    appState.memoryState = constructMemoryInfo(info)
}

/**
 * The return inside apply leaves the function only when both traits and mediaSdkTraits are
 * non-null. Otherwise the result is null, and the device message then carries no mediaSdk field.
 */
private fun getMediaSdk(traits: AnalyticsTraits?): MediaSdk? {
    traits?.mediaSdkTraits?.apply {
        return constructMediaSdk(this)
    }

    return null
}

/**
 * Copies app traits into an App message. The library name is a fixed string and its version comes
 * from libVersion. A null countrySpoofingEnabled becomes false, and the theme list falls back
 * through orDefault.
 */
private fun constructApp(appTraits: AppTraits): App {
    return App
        .newBuilder().apply {
            name = appTraits.name
            appId = appTraits.id
            version = appTraits.versionName
            build = appTraits.versionCode
            library = Library.newBuilder().apply {
                name = "com.melsania.bifrostlib"
                version = appTraits.libVersion
            }.build()
            isSpoofingEnabled = appTraits.countrySpoofingEnabled.orFalse()
            installingPackageName = appTraits.installingPackageName
            addAllActiveAppThemes(appTraits.activeAppThemes.orDefault())
        }.build()
}

/**
 * Maps the integer conversion type: 1 becomes organic, 2 becomes non-organic, and any other value,
 * such as 0 or 5, becomes unspecified.
 */
private fun constructAppsFlyerConversionType(conversionType: Int): ConversionType {
    return when (conversionType) {
        1 -> ConversionType.CONVERSION_TYPE_ORGANIC
        2 -> ConversionType.CONVERSION_TYPE_NON_ORGANIC
        else -> ConversionType.CONVERSION_TYPE_UNSPECIFIED
    }
}

/**
 * With a null info every field takes its default, so the battery reports as not charging and both
 * numeric fields use orDefault values.
 */
private fun constructBatteryInfo(bifrostBatteryInfo: BifrostBatteryInfo?): BatteryInfo {

    return BatteryInfo.newBuilder()
        .setBatteryStrengthPercent(bifrostBatteryInfo?.batteryStrengthPercent.orDefault())
        .setIsBatteryCharging(bifrostBatteryInfo?.isBatteryCharging.orFalse())
        .setBatteryCapacityMahCurrent(bifrostBatteryInfo?.batteryCapacityMahCurrent.orDefault())
        .build()
}

/**
 * Wraps a cached response under the cached-response key. constructContext adds it only to the
 * referrer context.
 */
private fun constructCachedResponseMetaInfo(cachedResponse: Any): MetaInfo {
    return constructMetaInfo(CustomPropertyKey.CUSTOM_PROPERTY_CACHED_RESPONSE, cachedResponse)
}

/**
 * Copies the cast device id and cast session id straight from the info.
 */
private fun constructCastInfo(bifrostCastInfo: BifrostCastInfo?): CastInfo {

    return CastInfo.newBuilder()
        .setCastDeviceId(bifrostCastInfo?.castDeviceId)
        .setCastSessionId(bifrostCastInfo?.castSessionId)
        .build()
}

/**
 * isReferrer chooses which of the event's two sets of page, space, widget and widget-position
 * fields feed the context; the cached response belongs only to the referrer side. Example: an
 * event with only pageEventContext and watchNextSegment yields an event context with a page
 * context plus one custom property, and a referrer context holding just that custom property.
 */
private fun constructContext(event: HSEvent, isReferrer: Boolean): EventContext {
    val builder = EventContext.newBuilder()

    if (isReferrer) {
        event.pageReferrerContext?.let { builder.setPageContext(constructInstrumentationContext(it)) }
        event.spaceReferrerContext?.let { builder.setSpaceContext(constructInstrumentationContext(it)) }
        event.widgetReferrerContext?.let { builder.setWidgetContext(constructInstrumentationContext(it)) }
        event.referrerWidgetPosition?.let { builder.addCustomProperties(constructWidgetPositionMetaInfo(it)) }
        event.cachedResponse?.let { builder.addCustomProperties(constructCachedResponseMetaInfo(it)) }
    } else {
        event.pageEventContext?.let { builder.setPageContext(constructInstrumentationContext(it)) }
        event.spaceEventContext?.let { builder.setSpaceContext(constructInstrumentationContext(it)) }
        event.widgetEventContext?.let { builder.setWidgetContext(constructInstrumentationContext(it)) }
        event.eventWidgetPosition?.let { builder.addCustomProperties(constructWidgetPositionMetaInfo(it)) }
    }

    // Runs after the branch, so the watch-next segment is appended to both the event context and
    // the referrer context.
    event.watchNextSegment?.let { builder.addCustomProperties(constructWatchNextSegmentMetaInfo(it)) }

    return builder.build()
}

/**
 * Fills the nested device builders from deviceTraits. Nullable strings and numbers fall back
 * through orDefault and nullable flags through orFalse, while platform and screen resolution type
 * are read without a fallback. The app section is always set; the media SDK section is set only
 * when one is given.
 */
private fun constructDevice(
    deviceTraits: DeviceTraits,
    app: App,
    mediaSdk: MediaSdk?,
): ProtoDevice {
    return ProtoDevice
        .newBuilder().apply {
            device = ClientDevice.newBuilder().apply {
                id = DeviceId.newBuilder().apply {
                    deviceId = deviceTraits.deviceID.orDefault()
                    advertisingId = deviceTraits.adID.orDefault()
                }.build()
                platform = deviceTraits.platform.platform
                deviceInfo = DeviceInfo.newBuilder().apply {
                    name = deviceTraits.deviceName.orDefault()
                    model = deviceTraits.deviceModel.orDefault()
                    manufacturer = deviceTraits.deviceManufacturer.orDefault()
                    osVersion = deviceTraits.deviceOSVersion.orDefault()
                    isAdTrackingEnabled = deviceTraits.adTrackingEnabled.orFalse()
                    ramCapacityMb = deviceTraits.deviceRamCapacityMb.orDefault()
                    // screenResolutionBuilder is the nested builder of the DeviceInfo builder in
                    // scope. Its type is stored as the enum's number through
                    // screenResolutionTypeValue.
                    screenResolution = screenResolutionBuilder.apply {
                        widthPx = deviceTraits.deviceWidthPx.orDefault()
                        heightPx = deviceTraits.deviceHeightPx.orDefault()
                        screenResolutionTypeValue = deviceTraits.screenResolutionType.type.number
                    }.build()
                    totalDiskSpaceGb = deviceTraits.totalDiskSpaceGb.orDefault()
                    maxFps = deviceTraits.maxFps.orDefault()
                    processorFamilyName = deviceTraits.processorFamilyName.orDefault()
                    totalProcessorCount = deviceTraits.totalProcessorCount.orDefault()
                    brand = deviceTraits.deviceBrand.orDefault()
                    deviceProductName = deviceTraits.deviceProduct.orDefault()
                    deviceBoard = deviceTraits.deviceBoard.orDefault()
                    socManufacturer = deviceTraits.deviceSocManufacturer.orDefault()
                    socModel = deviceTraits.deviceSocModel.orDefault()
                    maxCpuFrequencyMhz = deviceTraits.maxCpuFrequencyMhz.orDefault()
                }.build()
                pushNotification = PushNotification.newBuilder().apply {
                    deviceToken = deviceTraits.deviceToken.orDefault()
                    // The integer notification permission is mapped through
                    // constructPermissionStatus, so unknown values become unspecified.
                    permissionStatus = constructPermissionStatus(deviceTraits.notificationPermissionStatus)
                }.build()
                sdk = Sdk.newBuilder().apply {
                    appsflyer = AppsFlyer.newBuilder().apply {
                        id = deviceTraits.appsFlyerId.orDefault()
                        conversionType = constructAppsFlyerConversionType(deviceTraits.conversionType)
                    }.build()
                }.build()
            }.build()
            // The label is needed because the parameter named mediaSdk shadows the builder
            // property here. this@apply targets the builder and it is the non-null parameter
            // value; the next line uses this for the same reason.
            mediaSdk?.let { this@apply.mediaSdk = it }
            this.app = app
        }.build()
}

/**
 * A null info gives default brightness and HDR off.
 */
private fun constructDisplayInfo(bifrostDisplayInfo: BifrostDisplayInfo?): DisplayInfo {
    return DisplayInfo.newBuilder()
        .setBrightnessLevelPercent(bifrostDisplayInfo?.brightnessLevelPercent.orDefault())
        .setIsHdrEnabled(bifrostDisplayInfo?.isHdrEnabled.orFalse())
        .build()
}

/**
 * The message id and the time the event occurred; the sent time is stored separately on the
 * envelope.
 */
private fun constructEventMetadata(id: String, timestamp: Long): EventMetadata {
    return EventMetadata.newBuilder().setMessageId(id).setTsOccurredMs(timestamp).build()
}

/**
 * The user section is always the default instance. Session and app fall back to default instances
 * when their traits are missing or building them throws, and the media SDK falls back to null. The
 * timestamp argument becomes tsSentMs. With the default empty list the event carries no items.
 */
fun constructHSAnalyticsEvent(
    analyticsTraits: AnalyticsTraits?,
    timestamp: Long,
    items: List<AnalyticsEventItem> = listOf()
): AnalyticsEvent {
    val builder = AnalyticsEvent.newBuilder()
    val user = constructUser()
    val session = safeAssignOrDefault({ getSession(analyticsTraits) }, Session.getDefaultInstance())
    val app = safeAssignOrDefault({ getApp(analyticsTraits) }, App.getDefaultInstance())
    val mediaSdk = safeAssignOrDefault({ getMediaSdk(analyticsTraits) }, null)
    // The fallback device is built before getDevice runs, so a missing or failing device section
    // still keeps the app and media SDK resolved above, with an empty ClientDevice.
    val deviceBuilder =
        ProtoDevice.newBuilder().setDevice(ClientDevice.getDefaultInstance()).setApp(app)

    mediaSdk?.let { deviceBuilder.setMediaSdk(it) }

    // getDevice returns null when deviceTraits is absent, which selects the fallback. An exception
    // is logged and selects it too.
    val device =
        safeAssignOrDefault({ getDevice(analyticsTraits, app, mediaSdk) }, deviceBuilder.build())

    builder.setUserTraits(user)
        .setSession(session)
        .setDeviceTraits(device)
        .setTsSentMs(timestamp)

    // Items are appended only when the list has entries.
    if (items.isNotEmpty()) {
        builder.addAllItems(items)
    }

    return builder.build()
}

/**
 * The event name and metadata are always set. For items built through toHSAnalyticsEventItem the
 * property check always passes, because constructProperties always assigns appState.
 */
private fun constructHSAnalyticsEventItem(
    eventName: String,
    eventMetadata: EventMetadata,
    properties: EventProperties
): AnalyticsEventItem {
    return AnalyticsEventItem.newBuilder().apply {
        this.eventName = eventName
        metadata = eventMetadata
        // Properties are attached only when the item has an event context, a referrer context,
        // other properties or an app state.
        if (properties.hasEventContext() || properties.hasReferrerContext() || properties.hasOtherProperties() || properties.hasAppState()) {
            this.properties = properties
        }
    }.build()
}

/**
 * url and value are copied only when non-null; unset ones keep the protobuf defaults.
 */
private fun constructInstrumentationContext(bffInstrumentationContext: BffInstrumentationContext): ProtoInstrumentationContext {
    val builder = ProtoInstrumentationContext.newBuilder()

    bffInstrumentationContext.url?.let { url -> builder.setUrl(url) }
    bffInstrumentationContext.value?.let { value -> builder.setValue(value) }

    return builder.build()
}

/**
 * GPS defaults to off when info is null. The permission status comes from
 * getLocationPermissionStatus on the info's permissionStatus.
 */
private fun constructLocationInfo(bifrostLocationInfo: BifrostLocationInfo?): LocationInfo {
    return LocationInfo.newBuilder().apply {
        isDeviceGpsOn = bifrostLocationInfo?.isDeviceGPSOn.orFalse()
        locationPermissionStatus = bifrostLocationInfo?.permissionStatus?.getLocationPermissionStatus()
    }.build()
}

/**
 * Copies the partner id and the partner app name, version, id and build number directly into a
 * single Partner section.
 */
private fun constructMediaSdk(mediaSdkTraits: MediaSdkTraits): MediaSdk {
    return MediaSdk
        .newBuilder()
        .apply {
            partner = Partner.newBuilder().apply {
                id = mediaSdkTraits.partnerId
                appName = mediaSdkTraits.appName
                appVersion = mediaSdkTraits.appVersion
                appId = mediaSdkTraits.appId
                appBuildNumber = mediaSdkTraits.appBuildNumber
            }.build()
        }.build()
}

private fun constructMemoryInfo(bifrostMemoryInfo: BifrostMemoryInfo?): MemoryInfo {
    return MemoryInfo.newBuilder()
        .setAvailableRamMb(bifrostMemoryInfo?.availableRamMb.orDefault())
        .setIsMemoryWarningRaised(bifrostMemoryInfo?.isMemoryWarningRaised.orFalse())
        .setAvailableDiskSpaceGb(bifrostMemoryInfo?.availableDiskSpaceGb.orDefault())
        .build()
}

/**
 * Pairs a custom-property key with a packed protobuf Any value. The cached-response, watch-next
 * and widget-position helpers all build their entries here.
 */
private fun constructMetaInfo(
    key: CustomPropertyKey,
    value: Any
): MetaInfo {
    return MetaInfo
        .newBuilder()
        .apply {
            this.key = key
            this.value = value
        }
        .build()
}

/**
 * Each field falls back independently. The network type becomes unspecified when either the info
 * or its type is null.
 */
private fun constructNetworkInfo(bifrostNetworkInfo: BifrostNetworkInfo?): NetworkInfo {
    val builder = NetworkInfo.newBuilder()

    builder.setIsWifiOn(bifrostNetworkInfo?.isWifiOn.orFalse())
    builder.setWifiSsid(bifrostNetworkInfo?.wifiSsid.orDefault())
    builder.setIsCellularOn(bifrostNetworkInfo?.isCellularOn.orFalse())
    builder.setCellularMccMnc(bifrostNetworkInfo?.cellularMccMnc.orDefault())
    builder.setNetworkType(bifrostNetworkInfo?.networkType?.networkType ?: NetworkTypeProto.NETWORK_TYPE_UNSPECIFIED)
    builder.setIsBluetoothOn(bifrostNetworkInfo?.isBluetoothOn.orFalse())
    builder.setCarrier(bifrostNetworkInfo?.carrier.orDefault())

    return builder.build()
}

/**
 * Any other value, including null or 3, maps to unspecified.
 */
private fun constructOrientation(orientation: Int?): OrientationInfo {
    // 1 is portrait, 2 is landscape
    val orientationInfo = when (orientation) {
        1 -> ScreenOrientation.SCREEN_ORIENTATION_PORTRAIT
        2 -> ScreenOrientation.SCREEN_ORIENTATION_LANDSCAPE
        else -> ScreenOrientation.SCREEN_ORIENTATION_UNSPECIFIED
    }

    return OrientationInfo.newBuilder()
        .setOrientation(orientationInfo)
        .build()
}

private fun constructOsPermission(bifrostOsPermissionInfo: BifrostOsPermissionInfo?): OsPermissionInfo {

    return OsPermissionInfo.newBuilder()
        .setIsDarkModeEnabled(bifrostOsPermissionInfo?.isDarkModeEnabled.orFalse())
        .setIsLowPowerModeEnabled(bifrostOsPermissionInfo?.isLowPowerModeEnabled.orFalse())
        .build()
}

/**
 * Maps 1 to denied, 2 to granted and 3 to silenced; 0 or any other value becomes unspecified.
 */
private fun constructPermissionStatus(permissionStatus: Int): PushPermissionStatus {
    return when (permissionStatus) {
        1 -> PushPermissionStatus.PERMISSION_STATUS_DENIED
        2 -> PushPermissionStatus.PERMISSION_STATUS_GRANTED
        3 -> PushPermissionStatus.PERMISSION_STATUS_SILENCED
        else -> PushPermissionStatus.PERMISSION_STATUS_UNSPECIFIED
    }
}

/**
 * The event context is attached only when it has a page, space or widget context, so custom
 * properties alone do not attach it. The referrer context is also attached when it holds only
 * custom properties. In the watch-next-only example from constructContext, the referrer context is
 * kept and the event context is dropped. The app state is always assigned.
 */
private fun constructProperties(
    eventContext: EventContext,
    referrerContext: EventContext,
    otherProperties: Any?,
    bifrostNetworkInfo: BifrostNetworkInfo?,
    appLanguage: String?,
    bifrostBatteryInfo: BifrostBatteryInfo?,
    bifrostDisplayInfo: BifrostDisplayInfo?,
    bifrostMemoryInfo: BifrostMemoryInfo?,
    bifrostOsPermissionInfo: BifrostOsPermissionInfo?,
    pipInfo: PipInfo?,
    orientation: Int?,
    bifrostLocationInfo: BifrostLocationInfo?,
    castContext: BifrostCastInfo?
): EventProperties {
    val builder = EventProperties.newBuilder()

    if (eventContext.hasPageContext() || eventContext.hasSpaceContext() || eventContext.hasWidgetContext())
        builder.eventContext = eventContext

    if ((referrerContext.hasPageContext() || referrerContext.hasSpaceContext() || referrerContext.hasWidgetContext()) || referrerContext.customPropertiesList.isNotEmpty())
        builder.referrerContext = referrerContext

    // Every apply step below mutates this one nested builder. Its result is then built and
    // assigned explicitly.
    val appStateBuilder = builder.appStateBuilder
    // Each step is wrapped on its own, so an exception in one section is logged and the later
    // sections are still filled.
    safeAssign { applyNetworkState(appStateBuilder, bifrostNetworkInfo) }
    safeAssign { applyAppLanguage(appStateBuilder, appLanguage) }
    safeAssign { applyBatteryState(appStateBuilder, bifrostBatteryInfo) }
    safeAssign { applyDisplayState(appStateBuilder, bifrostDisplayInfo) }
    safeAssign { applyMemoryState(appStateBuilder, bifrostMemoryInfo) }
    safeAssign { applyOsPermissionState(appStateBuilder, bifrostOsPermissionInfo) }
    // Unlike the other sections, which get default messages when their input is null, the pip
    // section stays unset when pipInfo is null.
    pipInfo?.let {
        safeAssign { applyPipInfo(appStateBuilder, it) }
    }
    safeAssign { applyOrientation(appStateBuilder, orientation) }
    safeAssign { applyLocationInfo(appStateBuilder, bifrostLocationInfo) }
    safeAssign { applyCastContext(appStateBuilder, castContext) }
    builder.appState = appStateBuilder.build()

    // otherProperties is set only when non-null.
    otherProperties?.let { builder.otherProperties = it }

    return builder.build()
}

private fun applyBatteryState(appState: AppStateBuilder, info: BifrostBatteryInfo?) {
    appState.batteryState = constructBatteryInfo(info)
}

private fun applyCastContext(appState: AppStateBuilder, info: BifrostCastInfo?) {
    appState.castContext = constructCastInfo(info)
}

private fun applyNetworkState(appState: AppStateBuilder, info: BifrostNetworkInfo?) {
    appState.networkState = constructNetworkInfo(info)
}

private fun applyAppLanguage(appState: AppStateBuilder, appLanguage: String?) {
    // Unlike the other helpers, the language is assigned as given, with no default.
    appState.appLanguage = appLanguage
}

private fun applyDisplayState(appState: AppStateBuilder, info: BifrostDisplayInfo?) {
    appState.displayState = constructDisplayInfo(info)
}

private fun applyOsPermissionState(appState: AppStateBuilder, info: BifrostOsPermissionInfo?) {
    appState.osPermissionState = constructOsPermission(info)
}

/**
 * Copies the player type and player status as their protobuf values into the V2 fields.
 */
private fun applyPipInfo(appState: AppStateBuilder, info: PipInfo) {
    val pipProto = PipProto.newBuilder().let { pipBuilder ->
        pipBuilder.playerTypeV2 = info.playerType.playerType
        pipBuilder.playerStatusV2 = info.playerStatus.playerStatus
        pipBuilder.build()
    }

    appState.pipInfo = pipProto
}

private fun applyOrientation(appState: AppStateBuilder, orientation: Int?) {
    appState.orientation = constructOrientation(orientation)
}

private fun applyLocationInfo(appState: AppStateBuilder, info: BifrostLocationInfo?) {
    appState.locationInfo = constructLocationInfo(info)
}

/**
 * A missing campaign becomes the default campaign message, and missing campaign fields become
 * defaults. The app suite id and type are read without a fallback, and seoReferrer falls back
 * through orEmpty.
 */
private fun constructSession(sessionTraits: SessionTraits): Session {
    return Session.newBuilder().apply {
        sessionId = SessionId.newBuilder().let {
            it.id = sessionTraits.id.orDefault()
            it.build()
        }
        campaign = sessionTraits.campaign?.let { campaign ->
            ProtoCampaign.newBuilder().apply {
                name = campaign.name.orDefault()
                source = campaign.source.orDefault()
                medium = campaign.medium.orDefault()
                term = campaign.term.orDefault()
                content = campaign.content.orDefault()
            }.build()
        } ?: ProtoCampaign.getDefaultInstance()
        tsSessionStartMs = sessionTraits.startTime.orDefault()
        appsuiteId = sessionTraits.appSuite.id
        appsuiteType = sessionTraits.appSuite.type
        seoReferrer = sessionTraits.seoReferrer.orEmpty()
    }.build()
}

/**
 * No traits are consulted, so every envelope carries the default user.
 */
private fun constructUser(): User = User.getDefaultInstance()

/**
 * Wraps the watch-next segment under its key; constructContext adds it to both contexts.
 */
private fun constructWatchNextSegmentMetaInfo(videoSource: Any): MetaInfo {
    return constructMetaInfo(CustomPropertyKey.CUSTOM_PROPERTY_WATCH_NEXT_SEGMENT, videoSource)
}

/**
 * Wraps a widget position under its key. It is used for both the event and the referrer widget
 * position.
 */
private fun constructWidgetPositionMetaInfo(widgetPosition: Any): MetaInfo {
    return constructMetaInfo(CustomPropertyKey.CUSTOM_PROPERTY_WIDGET_POSITION, widgetPosition)
}

/**
 * The return inside apply exits the function with a built session when traits and sessionTraits
 * exist. Otherwise null is returned, and the caller replaces it with the default session.
 */
private fun getSession(traits: AnalyticsTraits?): Session? {
    traits?.sessionTraits?.apply {
        return constructSession(this)
    }

    return null
}

/**
 * Same pattern as getSession: null traits or null appTraits yield null, which
 * constructHSAnalyticsEvent turns into the default App.
 */
private fun getApp(traits: AnalyticsTraits?): App? {
    traits?.appTraits?.apply {
        return constructApp(this)
    }

    return null
}

/**
 * Returns null when traits or deviceTraits is missing, which selects the caller's fallback device.
 */
private fun getDevice(
    traits: AnalyticsTraits?,
    app: App,
    mediaSdk: MediaSdk?
): ProtoDevice? {
    traits?.deviceTraits?.apply {
        return constructDevice(this, app, mediaSdk)
    }

    return null
}

// Runs the block and logs any exception instead of propagating it.
private inline fun safeAssign(crossinline block: () -> Unit) {
    // Only Exception subclasses are caught, so other Throwables such as Errors still propagate.
    // The log entry carries TAG and the exception message.
    try {
        block()
    } catch (e: Exception) {
        log(AnalyticsException.Unknown(TAG, Error.PROTO, e.message))
    }
}

// Returns the block's result, or the default when it is null or throws.
private fun <T> safeAssignOrDefault(block: () -> T?, defaultValue: T): T {
    // A null result and a thrown exception both yield the default, but only the exception is
    // logged. Callers can therefore treat missing traits and failures alike.
    return try {
        block() ?: defaultValue
    } catch (e: Exception) {
        log(AnalyticsException.Unknown(TAG, Error.PROTO, e.message))
        defaultValue
    }
}

/**
 * The id becomes the message id and metadata.timestamp the occurred time. The same event is read
 * twice, once for its own context and once for its referrer context, and then combined with its
 * app-state inputs.
 */
fun HSEvent.toHSAnalyticsEventItem(id: String): AnalyticsEventItem {
    return constructHSAnalyticsEventItem(
        eventName = name,
        eventMetadata = constructEventMetadata(id, metadata.timestamp),
        properties = constructProperties(
            constructContext(this, false),
            constructContext(this, true),
            otherProperties,
            bifrostNetworkInfo,
            appLanguage,
            bifrostBatteryInfo,
            bifrostDisplayInfo,
            bifrostMemoryInfo,
            bifrostOsPermissionInfo,
            pipInfo,
            orientation,
            bifrostLocationInfo,
            bifrostCastInfo
        )
    )
}

/**
 * The tag passed with every log entry written by safeAssign and safeAssignOrDefault.
 */
private val TAG by lazy { "ProtoBufs" }
