package com.melsania.android.media3.downloads

import kotlinx.coroutines.supervisorScope

// Runs the per-download clean-up step inside a supervisor scope.
internal class DeleteDownloadCleanUpTaskDelete2(private val owner: DeleteDownloadCleanUpTask) {
    suspend fun execute() {
        // Exceptions thrown by the step leave supervisorScope and reach the caller.
        supervisorScope { DeleteDownloadCleanUpTaskDelete2Inner(owner).execute() }
    }
}
