/*
 * Bundles user, device, app and session traits, plus optional media SDK traits, into one
 * Parcelable value.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class Traits(
    val userTraits: UserTraits,
    val deviceTraits: DeviceTraits,
    val appTraits: AppTraits,
    val sessionTraits: SessionTraits,
    val mediaSdkTraits: MediaSdkTraits? = null
) : Parcelable
