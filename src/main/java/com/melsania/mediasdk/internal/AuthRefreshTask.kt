/*
 * Decides whether the player must log in again and, if so, runs an authentication refresh while
 * signalling an awaiting caller through a deferred. Invoking the task checks the player's config,
 * asks the refresh policy on the IO dispatcher, and then hands the current token snapshot and the
 * partner token to the player's refresh. Each early exit, success callback and failure path
 * completes the deferred, while cancellation cancels it.
 */
package com.melsania.mediasdk.internal

import java.util.concurrent.CancellationException

import com.norbelor.media.internal.obf.auth.AuthRefreshPolicy
import com.norbelor.media.internal.obf.logging.Logger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-authenticates with the partner token when the refresh policy
 * requires it.
 */
internal class AuthRefreshTask(
    private val player: InternalPlayerImpl,
    /**
     * Completed on every exit of this task except cancellation, where it
     * is cancelled instead.
     */
    private val refreshReadyDeferred: CompletableDeferred<Unit>,
    private val partnerToken: String,
    private val onStarted: () -> Unit,
    private val onFailed: () -> Unit,
    private val onSucceeded: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            // A missing config manager means nothing to check, so the deferred completes at once;
            // the inline run lets return leave invoke.
            val configManager = player.configManager ?: run {
                refreshReadyDeferred.complete(Unit)
                return
            }
            val policy = AuthRefreshPolicy(configManager)

            // A failed check counts as "no re-login needed", except for cancellation.
            val shouldReLoginResult = runCatching {
                withContext(Dispatchers.IO) {
                    policy.shouldReLogin()
                }
            }
            if (shouldReLoginResult.isFailure) {
                val throwable = shouldReLoginResult.exceptionOrNull()
                // runCatching also traps cancellation, so it is rethrown here and the outer catch
                // cancels the deferred.
                if (throwable is CancellationException) {
                    throw throwable
                }
                refreshReadyDeferred.complete(Unit)
                return
            }
            // The result is a success here, so the default is never used.
            if (shouldReLoginResult.getOrDefault(false).not()) {
                refreshReadyDeferred.complete(Unit)
                return
            }

            val snapshot = player.currentPartnerToken()
            player.performAuthenticationRefresh(
                refreshInput = snapshot,
                partnerToken = partnerToken,
                retryOnStaleToken = false,
                onStarted = onStarted,
                onSuccess = {
                    onSucceeded()
                    refreshReadyDeferred.complete(Unit)
                },
                onFailure = { errorDetail ->
                    player.handleErrorDetail(errorDetail)
                    onFailed()
                    refreshReadyDeferred.complete(Unit)
                },
            )
        } catch (throwable: Throwable) {
            // Cancelling rather than completing lets awaiters of the deferred see the
            // cancellation.
            if (throwable is CancellationException) {
                refreshReadyDeferred.cancel(throwable)
                return
            }

            Logger.log(
                "InternalPlayerImpl",
                "Same-input configure authentication refresh failed",
                throwable,
            )
            // Errors thrown from the refresh are reported the same way as the onFailure callback.
            player.handleErrorDetail(player.toErrorDetail(throwable))
            onFailed()
            refreshReadyDeferred.complete(Unit)
        }
    }
}
