/*
 * Drives one initialization attempt against the owner and settles the owner's init deferred. Auth
 * runs first on the IO dispatcher, and its response must carry the requested partner id and a
 * non-blank user identity before that identity is stored. Config loading, the network evaluator
 * and the playback session config then fill owner fields in the order that later steps read them,
 * and applyConfig receives session parameters built from the auth result. Failures are reported as
 * ErrorDetail and passed to failInit, while cancellation only cancels the deferred.
 */
package com.melsania.mediasdk.internal

import com.melsania.mediasdk.core.manager.ConfigManager
import com.melsania.mediasdk.internal.network.api.ApiClient
import com.melsania.mediasdk.internal.network.api.EnvManager
import com.melsania.network.evaluator.NetworkEvaluator
import com.norbelor.media.internal.obf.error.ErrorDetail
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.playback.PlaybackSessionConfig
import com.norbelor.media.internal.obf.session.SessionParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Runs the ordered steps of initialization: auth -> config load (capabilities/heartbeat) -> network eval ->
 * playback config -> applyConfig -> onInitialized/initCallback -> StringStore sync.
 */
internal class InvokeInitTask(
    private val owner: InternalPlayerImpl,
    private val partnerId: String,
    private val resolvedConfigManager: ConfigManager,
    private val partnerToken: String,
) {

    suspend operator fun invoke() {
        // Read once into a local so that every exit path completes, fails or cancels the same
        // deferred instance.
        val deferred = owner.initDeferred
        try {
            // Checked before any network call. Like the auth rejections below, this return leaves
            // invoke entirely, so the StringStore sync at the end does not run on this path.
            if (!owner.isNetworkAvailable()) {
                val error = ErrorDetail(
                    code = "MS_AU_ANDROID_NM-2000",
                    message = "Internet not available",
                )
                owner.reportError(error)
                owner.failInit(deferred, Exception(error.message))
                return
            }

            // ── Step 1: Auth ──────────────────────────────────────────────────────
            val loginResult = withContext(Dispatchers.IO) { InvokeInitAuthResult(owner, partnerToken)() }
            // Runs after both a successful and a failed login, before the result is inspected.
            owner.clearAuthPending()

            // fold is inline, so each return inside its lambdas exits invoke itself. Reaching the
            // code after fold means login succeeded, so the getOrThrow below cannot throw.
            loginResult.fold(
                onSuccess = { authResponse ->
                    if (authResponse.partnerId != partnerId) {
                        val error = ErrorDetail(
                            code = "MS_AU_ANDROID_NM-2003",
                            message = "Auth succeeded but returned a different partner_id than requested",
                        )
                        owner.reportError(error)
                        owner.failInit(deferred, Exception("Auth failed: ${error.code}"))
                        return
                    }
                    if (authResponse.userIdentity.isBlank()) {
                        val error = ErrorDetail(
                            code = "MS_AU_ANDROID_NM-2001",
                            message = "Auth succeeded but returned an empty token",
                        )
                        owner.reportError(error)
                        owner.failInit(deferred, Exception("Auth failed: ${error.code}"))
                        return
                    }
                    owner.setUserIdentity(authResponse.userIdentity, isRefresh = false, isInitial = true)
                },
                onFailure = { e ->
                    val error = owner.errorDetailFrom(e)
                    owner.reportError(error)
                    owner.failInit(deferred, Exception("Auth failed: ${error.code}"))
                    return
                },
            )

            // ── Step 2: Load config (capabilities, then heartbeat) ───────────────
            val authResponse = loginResult.getOrThrow()
            val userIdentity = authResponse.userIdentity
            // Built right after auth but used only in step 5. The bearer token is fetched here,
            // before the config loader runs.
            val authClient = SessionParams(
                userToken = userIdentity,
                baseUrl = EnvManager.getUrl("BIFROST_SERVER_BASE_URL"),
                partnerId = authResponse.partnerId,
                bearerToken = owner.remoteConfigResolver.capabilityProvider().fetch(),
                okHttpClientBuilder = ApiClient.okHttpClient.newBuilder(),
            )
            // The loader writes capabilitiesConfig and heartbeatConfig, which step 4 reads, so it
            // has to finish first.
            withContext(Dispatchers.IO) { InvokeInitConfigLoader(owner).run() }

            // ── Step 3: Network evaluation ───────────────────────────────────────
            owner.networkEvaluator = NetworkEvaluator(
                context = owner.context,
                okHttpClientBuilder = ApiClient.okHttpClient.newBuilder(),
            )

            // ── Step 4: Playback session config ──────────────────────────────────
            owner.playbackSessionConfig = PlaybackSessionConfig(
                context = owner.context,
                heartbeatConfig = owner.heartbeatConfig,
                capabilitiesConfig = owner.capabilitiesConfig,
                capabilitySet = owner.playbackCapabilityBuilder.capabilities(),
                networkEvaluator = owner.networkEvaluator,
            )
            // The owner's property is nullable, hence the safe call; the new config is attached to
            // the session the owner holds at this moment.
            owner.playbackSessionConfig?.attach(owner.currentSession)

            // ── Step 5: Apply resolved configuration ─────────────────────────────
            owner.applyConfig(resolvedConfigManager, authClient)

            // ── Step 6: Complete ──────────────────────────────────────────────────
            owner.onInitialized()
            // Both callbacks run before the deferred completes, so anyone awaiting it resumes only
            // after them. An exception thrown by either one lands in the Throwable catch and fails
            // the still-open deferred.
            owner.initCallback(owner)
            deferred.complete(Unit)
        } catch (e: CancellationException) {
            // Cancelled during init: cancel the deferred and stop without reporting or syncing.
            deferred.cancel(e)
            return
        } catch (e: Throwable) {
            // Any other failure is logged and reported under SDK_INIT_FAILED, using a fallback
            // message when the throwable has none, and the original throwable is handed to
            // failInit.
            Logger.e("InternalPlayerImpl", "Initialization failed ${e.message}")
            val err = ErrorDetail(code = "SDK_INIT_FAILED", message = e.message ?: "Unknown initialization error")
            owner.reportError(err)
            owner.failInit(deferred, e)
        }
        // StringStore sync runs after a completed init and after a reported init failure.
        try {
            withContext(Dispatchers.IO) { InvokeInitStringStoreSync(owner).run() }
        } catch (e: Throwable) {
            // Sync errors are only logged here; they are not reported and do not touch the
            // deferred.
            Logger.e("InternalPlayerImpl", "StringStoreClient sync failed: ${e.message}")
        }
    }
}
