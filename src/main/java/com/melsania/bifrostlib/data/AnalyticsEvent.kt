/*
 * Holds one analytics event as a parcelable value: an id, a timestamp, raw payload bytes and the
 * traits in effect, with equality keyed on the payload's contents.
 */
package com.melsania.bifrostlib.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AnalyticsEvent(
    val id: String,
    val timeStamp: Long,
    val data: ByteArray,
    val analyticsTraits: AnalyticsTraits
) : Parcelable {

    // Compares the byte array by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnalyticsEvent

        if (id != other.id) return false
        if (timeStamp != other.timeStamp) return false
        if (!data.contentEquals(other.data)) return false
        if (analyticsTraits != other.analyticsTraits) return false

        return true
    }

    /**
     * Mixes each field in with the factor 31, using contentHashCode for the bytes so that events
     * which are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + analyticsTraits.hashCode()
        return result
    }
}
