/*
 * Holds a snapshot of device, advertising and hardware attributes as an immutable Parcelable
 * value, and merges a newer snapshot into it field by field. Callers can start from default() and
 * fold partial readings in with update(), which returns a fresh instance and leaves the receiver
 * unchanged. In the incoming value, the merge treats null, empty strings, zero numbers and
 * UNSPECIFIED enums as "not provided". The two exceptions are adTrackingEnabled and
 * conversionType.
 */
package com.melsania.bifrostlib.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.melsania.bifrostlib.utils.orDefault
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceTraits(
    // Device information
    val deviceID: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val deviceManufacturer: String? = null,
    val deviceOSVersion: String? = null,
    val adID: String? = null,
    val adTrackingEnabled: Boolean = false,
    val deviceToken: String? = null,
    val notificationPermissionStatus: Int = 0,
    val appsFlyerId: String? = null,
    val conversionType: Int = 0,
    val platform: Platform = Platform.UNSPECIFIED,
    val deviceRamCapacityMb: Int? = null,
    val deviceWidthPx: Int? = null,
    val deviceHeightPx: Int? = null,
    val screenResolutionType: ScreenResolutionType = ScreenResolutionType.UNSPECIFIED,
    val totalDiskSpaceGb: Double? = null,
    val maxFps: Int? = null,
    val processorFamilyName: String? = null,
    val totalProcessorCount: Int? = null,
    val deviceBrand: String? = null,
    val deviceProduct: String? = null,
    val deviceBoard: String? = null,
    val deviceSocManufacturer: String? = null,
    val deviceSocModel: String? = null,
    val maxCpuFrequencyMhz: Int? = null,
) : Parcelable {
    companion object {
        /**
         * Gives the all-defaults value: nullable fields null, the flag false, status and
         * conversion type 0, and both enums UNSPECIFIED. It serves as a base for the first
         * update().
         */
        fun default(): DeviceTraits {
            return DeviceTraits()
        }
    }

    /**
     * Merges deviceTraits over this value and returns a new instance. Each field is decided on its
     * own, so a newer value can change one trait without clearing the others. A null argument
     * makes every field fall back to the stored one.
     */
    internal fun update(deviceTraits: DeviceTraits?): DeviceTraits {
        // A non-empty incoming string wins. A null or empty one falls back to the stored value
        // passed through orDefault(). For example, stored name "A" with incoming null gives the
        // stored "A" via orDefault(), and incoming "B" gives "B".
        val deviceIDNew = deviceTraits?.deviceID?.let { it.ifEmpty { this.deviceID.orDefault() } } ?: this.deviceID.orDefault()
        val deviceNameNew = deviceTraits?.deviceName?.let { it.ifEmpty { this.deviceName.orDefault() } } ?: this.deviceName.orDefault()
        val deviceModelNew = deviceTraits?.deviceModel?.let { it.ifEmpty { this.deviceModel.orDefault() } } ?: this.deviceModel.orDefault()
        val deviceManufacturerNew = deviceTraits?.deviceManufacturer?.let { it.ifEmpty { this.deviceManufacturer.orDefault() } } ?: this.deviceManufacturer.orDefault()
        val deviceOsVersionNew = deviceTraits?.deviceOSVersion?.let { it.ifEmpty { this.deviceOSVersion.orDefault() } } ?: this.deviceOSVersion.orDefault()
        val adIDNew = deviceTraits?.adID?.let { it.ifEmpty { this.adID.orDefault() } } ?: this.adID.orDefault()
        // The Boolean is never null, so when an argument is given its flag always wins, even
        // false. Stored true merged with incoming false gives false. Only a null argument keeps
        // the stored flag.
        val adTrackingEnabled = deviceTraits?.adTrackingEnabled ?: this.adTrackingEnabled
        val deviceTokenNew = deviceTraits?.deviceToken?.let { it.ifEmpty { this.deviceToken.orDefault() } } ?: this.deviceToken.orDefault()
        // 0 counts as not provided, so update() can change a status but can never reset it to 0.
        val notificationPermissionStatusNew =
            deviceTraits?.notificationPermissionStatus?.takeIf { it != 0 } ?: this.notificationPermissionStatus.orDefault()
        val appsFlyerIdNew = deviceTraits?.appsFlyerId?.let { it.ifEmpty { this.appsFlyerId.orDefault() } } ?: this.appsFlyerId.orDefault()
        // There is no zero check here, so the incoming conversionType is taken whenever an
        // argument is given. An incoming default of 0 replaces a stored 2 with 0.
        val conversionTypeNew = deviceTraits?.conversionType ?: this.conversionType.orDefault()
        // UNSPECIFIED counts as "not provided", so it keeps the stored platform.
        val platformNew = deviceTraits?.platform?.takeIf { it != Platform.UNSPECIFIED } ?: this.platform
        // For nullable hardware numbers, null and 0 both count as missing. For example, stored
        // 8192 with incoming 0 falls back to the stored 8192 via orDefault().
        val deviceRamCapacityMbNew =
            deviceTraits?.deviceRamCapacityMb?.takeIf { it != 0 } ?: this.deviceRamCapacityMb.orDefault()
        val deviceWidthPxNew =
            deviceTraits?.deviceWidthPx?.takeIf { it != 0 } ?: this.deviceWidthPx.orDefault()
        val deviceHeightPxNew =
            deviceTraits?.deviceHeightPx?.takeIf { it != 0 } ?: this.deviceHeightPx.orDefault()
        // As with platform, UNSPECIFIED here keeps the stored resolution type.
        val screenResolutionTypeNew = deviceTraits?.screenResolutionType
            ?.takeIf { it != ScreenResolutionType.UNSPECIFIED } ?: this.screenResolutionType
        // Unlike its neighbours, this falls back to the raw stored value without orDefault(), so a
        // value null on both sides stays null. Incoming 0.0 counts as missing.
        val totalDiskSpaceGbNew =
            deviceTraits?.totalDiskSpaceGb?.takeIf { it != 0.0 } ?: this.totalDiskSpaceGb
        val maxFpsNew =
            deviceTraits?.maxFps?.takeIf { it != 0 } ?: this.maxFps.orDefault()
        val processorFamilyNameNew = deviceTraits?.processorFamilyName?.let { it.ifEmpty { this.processorFamilyName.orDefault() } } ?: this.processorFamilyName.orDefault()
        val totalProcessorCountNew =
            deviceTraits?.totalProcessorCount?.takeIf { it != 0 } ?: this.totalProcessorCount.orDefault()
        val deviceBrandNew = deviceTraits?.deviceBrand?.let { it.ifEmpty { this.deviceBrand.orDefault() } } ?: this.deviceBrand.orDefault()
        val deviceProductNew = deviceTraits?.deviceProduct?.let { it.ifEmpty { this.deviceProduct.orDefault() } } ?: this.deviceProduct.orDefault()
        val deviceBoardNew = deviceTraits?.deviceBoard?.let { it.ifEmpty { this.deviceBoard.orDefault() } } ?: this.deviceBoard.orDefault()
        val deviceSocManufacturerNew = deviceTraits?.deviceSocManufacturer?.let { it.ifEmpty { this.deviceSocManufacturer.orDefault() } } ?: this.deviceSocManufacturer.orDefault()
        val deviceSocModelNew = deviceTraits?.deviceSocModel?.let { it.ifEmpty { this.deviceSocModel.orDefault() } } ?: this.deviceSocModel.orDefault()
        val maxCpuFrequencyMhzNew =
            deviceTraits?.maxCpuFrequencyMhz?.takeIf { it != 0 } ?: this.maxCpuFrequencyMhz.orDefault()

        // Builds a fresh instance rather than copying this one. Any property added to the
        // constructor must also be merged above, or it resets to its declared default on every
        // update().
        return DeviceTraits(
            deviceID = deviceIDNew,
            deviceName = deviceNameNew,
            deviceModel = deviceModelNew,
            deviceManufacturer = deviceManufacturerNew,
            deviceOSVersion = deviceOsVersionNew,
            adID = adIDNew,
            adTrackingEnabled = adTrackingEnabled,
            deviceToken = deviceTokenNew,
            notificationPermissionStatus = notificationPermissionStatusNew,
            appsFlyerId = appsFlyerIdNew,
            conversionType = conversionTypeNew,
            platform = platformNew,
            deviceRamCapacityMb = deviceRamCapacityMbNew,
            deviceWidthPx = deviceWidthPxNew,
            deviceHeightPx = deviceHeightPxNew,
            screenResolutionType = screenResolutionTypeNew,
            totalDiskSpaceGb = totalDiskSpaceGbNew,
            maxFps = maxFpsNew,
            processorFamilyName = processorFamilyNameNew,
            totalProcessorCount = totalProcessorCountNew,
            deviceBrand = deviceBrandNew,
            deviceProduct = deviceProductNew,
            deviceBoard = deviceBoardNew,
            deviceSocManufacturer = deviceSocManufacturerNew,
            deviceSocModel = deviceSocModelNew,
            maxCpuFrequencyMhz = maxCpuFrequencyMhzNew
        )
    }
}
