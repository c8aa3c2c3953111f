package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/** Reconfigures the player with changed partner credentials. */
internal suspend fun InternalPlayerImpl.refreshChangedCredentials(
    partnerId: String,
    partnerToken: String,
    partnerIdChanged: Boolean,
    refreshReadyDeferred: CompletableDeferred<Unit>,
    onFailed: () -> Unit,
    onSucceeded: () -> Unit,
) {
    try {
        configure(
            partnerId = partnerId,
            partnerToken = partnerToken,
            forceRefreshVideoResponse = partnerIdChanged,
            credentialsCallback = {},
            successCallback = {
                onSucceeded()
                refreshReadyDeferred.complete(Unit)
            },
            failureCallback = { error ->
                applyError(error)
                onFailed()
                refreshReadyDeferred.complete(Unit)
            },
        )
    } catch (cancel: CancellationException) {
        // Cancellation cancels the deferred instead of completing it, so awaiting callers see the
        // cancellation; it is then rethrown to the caller.
        refreshReadyDeferred.cancel(cancel)
        throw cancel
    } catch (failure: Throwable) {
        Logger.error("InternalPlayerImpl", "Changed-credential configure failed", failure)
        // Synchronous failures follow the same order as failureCallback: error applied, onFailed,
        // then the deferred completes, so awaiters never hang.
        applyError(failure.toErrorDetail())
        onFailed()
        refreshReadyDeferred.complete(Unit)
    }
}
