package com.melsania.android.media3.downloads

import com.norbelor.media.internal.obf.util.ListUtils

// Per-download clean-up step of DeleteDownloadCleanUpTask.
internal class DeleteDownloadCleanUpTaskDelete2Inner(private val owner: DeleteDownloadCleanUpTask) {
    fun execute() {
        for (downloadId in owner.downloadIds) {
            // The store is reloaded for each id, and the loaded entries do not depend on
            // downloadId.
            val entries = ListUtils.toArrayList(owner.store.loadAll())
            // A non-null first entry is not of the expected type and fails the cast.
            if (entries.size == 1) {
                if (entries.firstOrNull() != null) {
                    throw ClassCastException()
                }
                // A single null entry skips straight to the next id.
                continue
            }
            if (entries.firstOrNull() != null) {
                throw ClassCastException()
            }
        }
    }
}
