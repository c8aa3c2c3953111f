package com.melsania.bifrostlib.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Metadata describing the host app.
 */
@Keep
@Parcelize
data class MediaSdkTraits(
  val partnerId: String,
  val appName: String,
  val appVersion: String,
  val appId: String,
  val appBuildNumber: Int,
) : Parcelable {
  companion object {
    /**
     * Always returns null; update(null) then returns the receiver unchanged.
     */
    fun default(): Nothing? = null
  }

  // Empty strings in the given traits fall back to this instance's values.
  internal fun update(trait: MediaSdkTraits?): MediaSdkTraits {
    return trait?.let {
      // appBuildNumber has no fallback: the given value always wins, even 0.
      this.copy(
        partnerId = it.partnerId.ifEmpty { this.partnerId },
        appName = it.appName.ifEmpty { this.appName },
        appVersion = it.appVersion.ifEmpty { this.appVersion },
        appId = it.appId.ifEmpty { this.appId },
        appBuildNumber = it.appBuildNumber,
      )
    } ?: this
  }
}
