/*
 * Mirrors the density buckets of the event model's ScreenResolutionType in a public enum of the
 * same simple name, and each constant keeps its model value in the internal constructor property
 * type.
 */
package com.melsania.bifrostlib.api

/**
 * The model type is written fully qualified because importing it would clash with this enum's own
 * name.
 */
enum class ScreenResolutionType(
  internal val type: com.melsania.event.model.api.feature.device.ScreenResolutionType,
) {
  UNSPECIFIED(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_UNSPECIFIED),
  LDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_LDPI),
  MDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_MDPI),
  HDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_HDPI),
  XHDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_XHDPI),
  XXHDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_XXHDPI),
  XXXHDPI(com.melsania.event.model.api.feature.device.ScreenResolutionType.SCREEN_RESOLUTION_TYPE_XXXHDPI),
}
