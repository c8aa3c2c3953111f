/*
 * Waits at most two seconds for every given job to finish, otherwise throws
 * TimeoutCancellationException.
 */
package com.melsania.mediasdk.internal.analytics

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeout

internal suspend fun destroyChildJobs(childJobs: List<Job>) {
    withTimeout(2000L) {
        childJobs.joinAll()
    }
}
