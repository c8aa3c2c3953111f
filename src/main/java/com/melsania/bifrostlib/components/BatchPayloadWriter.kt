/*
 * Collects parcelled analytics events into one batch. begin() makes a new item list, each
 * emitPayloadObject call turns a byte payload back into an AnalyticsEvent and adds its decoded
 * item, and cease() wraps the collected items into an AnalyticsEventBatch. An event is accepted
 * only if its traits equal those of the last accepted event, and that event also supplies the
 * batch traits and token. begin() must run first, because the item list is lateinit.
 */
package com.melsania.bifrostlib.components

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.constructHSAnalyticsEvent
import com.melsania.bifrostlib.utils.getCurrentTimeStamp
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.orDefault
import com.melsania.bifrostlib.utils.unmarshall
import com.norbelor.media.internal.obf.analytics.AnalyticsEventBatch
import com.norbelor.media.internal.obf.proto.HSAnalyticsEventItem
import java.io.IOException

class BatchPayloadWriter {

    @VisibleForTesting
    lateinit var hsAnalyticsEventItems: MutableList<HSAnalyticsEventItem>

    @VisibleForTesting
    var previousAnalyticsEvent: AnalyticsEvent? = null

    fun begin(): BatchPayloadWriter {
        hsAnalyticsEventItems = mutableListOf()
        return this
    }

    @Throws(IOException::class)
    fun cease(): AnalyticsEventBatch {
        // An empty batch is refused with an IOException instead of being built with no items.
        if (hsAnalyticsEventItems.isEmpty()) {
            throw IOException("At least one payload must be provided.")
        }

        return constructHSAnalyticsEvent(
            analyticsTraits = previousAnalyticsEvent?.analyticsTraits,
            timestamp = getCurrentTimeStamp(),
            items = hsAnalyticsEventItems.toList()
        )
    }

    fun emitPayloadObject(payload: ByteArray): Boolean {
        return try {
            // Rebuilds the event from its parcelled bytes through the class's CREATOR
            val analyticsEvent: AnalyticsEvent = try {
                val parcel = unmarshall(payload)
                @Suppress("UNCHECKED_CAST")
                val creator = AnalyticsEvent::class.java.getField("CREATOR")
                    .get(null) as Parcelable.Creator<AnalyticsEvent>
                val event = creator.createFromParcel(parcel)
                parcel.recycle()
                event
            } catch (exception: Exception) {
                throw AnalyticsException.Unknown(error = Error.PARCEL, message = exception.message)
            }
            // Returning false turns away a payload whose traits differ from the batch's and leaves
            // the list unchanged.
            if (!validateBatchUniformity(analyticsEvent)) {
                false
            } else {
                HSAnalyticsEventItem.parseFrom(analyticsEvent.data)
                    .let {
                        hsAnalyticsEventItems
                            .add(it)
                            .also { addResult ->
                                if (addResult) {
                                    previousAnalyticsEvent = analyticsEvent
                                }
                            }
                    }
            }
        } catch (throwable: Throwable) {
            // Any failure, including the parcel error rethrown above, is logged and returns true,
            // so PayloadWriter still counts the payload although no item was added.
            log(cause(TAG, Error.BATCH, throwable))
            true
        }
    }

    private fun validateBatchUniformity(currentAnalyticsEvent: AnalyticsEvent): Boolean =
        previousAnalyticsEvent?.let { previousAnalyticsEvent ->
            previousAnalyticsEvent.analyticsTraits == currentAnalyticsEvent.analyticsTraits
        } ?: true

    /**
     * Token from the last accepted event's user traits; orDefault() supplies the value when any
     * link in the chain is null.
     */
    val batchToken: String
        get() = previousAnalyticsEvent
            ?.analyticsTraits
            ?.userTraits
            ?.token
            .orDefault()

    companion object {
        private const val TAG = "BatchPayloadWriter"
    }
}
