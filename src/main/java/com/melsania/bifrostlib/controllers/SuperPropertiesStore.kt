/*
 * Caches one InstrumentationContext per token in preferences, stored as a base64 string under the
 * token itself as the key. prefetch and ensure both return early for a blank token or an already
 * cached value; otherwise they call fetch, which collects the ApiManager flow and passes each
 * result to handle. On success, handle stores the value through set. prefetch also records the
 * token in tokens so that a second prefetch of the same token does not start while one is running.
 * Failures are logged, and they are also reported as non-fatals when bifrostConfigs enables that.
 */
package com.melsania.bifrostlib.controllers

import android.util.Base64
import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.SuperPropertiesCallFailureException
import com.melsania.bifrostlib.api.SuperPropertiesErrorResponseException
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.utils.Error
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.log
import com.melsania.storage.PreferenceStorage
import com.norbelor.media.internal.obf.instrumentation.InstrumentationContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SuperPropertiesStore @Inject constructor(
    private val apiManager: ApiManager,
    private val prefsStorage: PreferenceStorage,
    private val nonFatal: HSAnalyticsNonFatal
) {
    companion object {
        private const val TAG = "SuperPropertiesStore"
    }

    /**
     * Tokens whose prefetch is in progress. addIfAbsent on a CopyOnWriteArrayList is atomic, so
     * when two coroutines prefetch the same token at once, only one of them claims it.
     */
    private val tokens by lazy { CopyOnWriteArrayList<String>() }

    object SuperPropertiesParser {
        private const val TAG = "SuperPropertiesParser"

        /**
         * Takes a base64 encoded string of InstrumentationContext and returns the parsed InstrumentationContext
         */
        fun deserialize(superProperties: String): InstrumentationContext? =
            if (superProperties.isEmpty()) {
                // get passes an empty string when nothing is stored, so that case maps to null
                // without trying to decode.
                null
            } else {
                try {
                    // Any decode or parse failure is logged and returns null, so a corrupt stored
                    // value reads as absent and the next prefetch or ensure fetches again.
                    InstrumentationContext.parseFrom(Base64.decode(superProperties, Base64.DEFAULT))
                } catch (e: Throwable) {
                    log(cause(TAG, Error.PARSE, e))
                    null
                }
            }

        /**
         * Takes an InstrumentationContext and returns the serialized base64 encoded string
         */
        fun serialize(superProperties: InstrumentationContext): String? =
            try {
                // A failure here makes serialize return null, and set then stores nothing.
                Base64.encodeToString(superProperties.toByteArray(), Base64.DEFAULT)
            } catch (e: Throwable) {
                log(cause(TAG, Error.PARSE, e))
                null
            }
    }

    /**
     * Reads with an empty default, so a token that has no entry yields null.
     */
    suspend fun get(token: String) = SuperPropertiesParser.deserialize(prefsStorage.getString(token, ""))

    suspend fun prefetch(token: String) {
        if (token.isBlank()) {
            log("SuperPropertiesStore", "token unavailable, can't prefetch super-properties")
            return
        }
        val cachedSuperProperties = get(token)
        if (cachedSuperProperties != null) {
            return
        }
        // Claims the token. If another prefetch already holds it, this call returns without
        // fetching.
        if (!tokens.addIfAbsent(token)) {
            return
        }
        fetch(token, true)
    }

    /**
     * ensure does not check tokens, so it can fetch even while a prefetch of the same token is
     * running.
     */
    suspend fun ensure(token: String) {
        if (token.isBlank()) {
            log("SuperPropertiesStore", "token unavailable, can't fetch super-properties")
            return
        }
        val cachedSuperProperties = get(token)
        if (cachedSuperProperties != null) {
            return
        }
        fetch(token, false)
    }

    suspend fun remove(token: String) {
        if (token.isBlank()) {
            return
        }
        // Removes the cached value, so the next get returns null and prefetch or ensure will fetch
        // again.
        prefsStorage.remove(token, String::class.java)
    }

    private suspend fun fetch(token: String, isPrefetch: Boolean) {
        val process = when {
            isPrefetch -> "prefetch"
            else -> "ensure"
        }
        // Every failure other than cancellation is caught and only logged, so callers of prefetch and ensure never see an
        // error and get null from get afterwards.
        try {
            if (isPrefetch) { tokens.addIfAbsent(token) }
            apiManager.getSuperProperties(token = token).collect {
                // The token is released on each emission, whether or not handle stores anything.
                // After a fallback result, a later prefetch can therefore try again.
                if (isPrefetch) { tokens.remove(token) }
                handle(it, token, process)
            }
        } catch (e: Throwable) {
            if (isPrefetch) { tokens.remove(token) }
            // The token has already been released above. Cancellation is rethrown so that it still
            // propagates to the caller.
            if (e is CancellationException) throw e

            log(cause(TAG, throwable = e))

            if (bifrostConfigs.logSuperPropertiesNonFatal()) {
                nonFatal.log(SuperPropertiesCallFailureException("Super-properties call execution failed in $process flow. Throwable [${e.message}]."))
            }
        }
    }

    private suspend fun handle(result: PreciseResult<BifrostResult.Success, BifrostResult.Error>, token: String, process: String) {
        if (result.isSuccess) {
            // A result that reports success but is not a PreciseResult.Success is ignored and
            // nothing is stored.
            if (result !is PreciseResult.Success) { return }
            val successData = result.successData
            log(TAG, "super-properties fetch status = ${successData.status}")

            val superProperties = successData.superProperties
            set(token, superProperties)

            if (bifrostConfigs.logSuperPropertiesNonFatal()) {
                inspect(successData.superProperties, process)
            }
        } else if (result.isFallback) {
            if (result is PreciseResult.Fallback) {
                val fallbackData = result.fallbackData
                val responseError = "${fallbackData.code}, ${fallbackData.message}, debug = ${fallbackData.debug}"
                log(TAG, responseError)
                if (bifrostConfigs.logSuperPropertiesNonFatal()) {
                    nonFatal.log(SuperPropertiesCallFailureException("Super-properties call failed in $process flow. Response [$responseError]."))
                }
            }
        }
    }

    /**
     * Only reports problems and never changes what is stored. A null context is reported, and so
     * is a context whose value is empty.
     */
    private fun inspect(superProperties: InstrumentationContext?, process: String) {
        if (superProperties == null) {
            nonFatal.log(SuperPropertiesErrorResponseException("Super-properties call served null InstrumentationContext in $process flow."))
        } else {
            if (superProperties.value.isEmpty()) {
                nonFatal.log(SuperPropertiesErrorResponseException("Super-properties call served empty InstrumentationContext in $process flow."))
            }
        }
    }

    /**
     * A null context, or one that fails to serialize, writes nothing, and any value already stored
     * under the token is kept.
     */
    private suspend fun set(token: String, superProperties: InstrumentationContext?) {
        superProperties?.let {
            val serialized = SuperPropertiesParser.serialize(superProperties)
            if (serialized != null) {
                prefsStorage.putString(token, serialized)
            }
        }
    }
}
