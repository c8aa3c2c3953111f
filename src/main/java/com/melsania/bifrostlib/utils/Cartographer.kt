package com.melsania.bifrostlib.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Extension function to Marshall a [Parcelable]
 */
@Throws(AnalyticsException.Unknown::class)
fun Parcelable.marshall(): ByteArray = try {
    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    // The bytes are taken before recycle returns the parcel to the pool.
    val data = parcel.marshall()
    parcel.recycle()
    data
} catch (ex: Exception) {
    throw AnalyticsException.Unknown(message = ex.message, error = Error.PARCEL)
}

/**
 * Unmarshalls raw bytes into a [Parcel] positioned at its start
 */
fun unmarshall(bytes: ByteArray): Parcel {
    // The caller owns the returned parcel and must recycle it.
    val parcel = Parcel.obtain()
    parcel.apply {
        unmarshall(bytes, 0, bytes.size)
        // Unmarshalling leaves the position at the end, so it is reset before reading.
        setDataPosition(0)
    }
    return parcel
}

/**
 * Extension function to unMarshall a ByteArray as Class that implements [Parcelable]
 */
@Throws(AnalyticsException.Unknown::class)
inline fun <reified T : Parcelable> ByteArray.unmarshall(): T =
    try {
        val parcel = unmarshall(this)
        val creator = parcelableCreator<T>()
        creator.createFromParcel(parcel).apply {
            parcel.recycle()
        }
    } catch (ex: Exception) {
        throw AnalyticsException.Unknown(message = ex.message, error = Error.PARCEL)
    }

/**
 * Grabs the CREATOR field of the [Parcelable] class for our purposes of unmarshalling the data
 */
@PublishedApi
internal inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> {
    // CREATOR is static, hence get(null); a missing field throws, which the caller wraps as
    // Unknown.
    return T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
}
