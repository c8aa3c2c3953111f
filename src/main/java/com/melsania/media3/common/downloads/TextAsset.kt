/*
 * Holds a text asset's Uri and language string, made Parcelable by the Parcelize plugin.
 */
package com.melsania.media3.common.downloads

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextAsset(val uri: Uri, val language: String) : Parcelable
