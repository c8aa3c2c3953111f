/*
 * Runs a delete-all clean-up step inside a supervisor scope; the constructor argument is not kept.
 */
package com.melsania.android.media3.downloads

import com.norbelor.media.internal.obf.downloads.DeleteAllDownloadCleanUpTask
import kotlinx.coroutines.supervisorScope

internal class DeleteAllCleanUp(owner: DeleteAllDownloadCleanUpTask) {

    suspend operator fun invoke() {
        // supervisorScope rethrows an exception from its own block, so invoke's caller receives
        // the failure.
        supervisorScope {
            // Fails right away with a NullPointerException.
            throw NullPointerException()
        }
    }
}
