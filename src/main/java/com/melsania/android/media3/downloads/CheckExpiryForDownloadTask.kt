package com.melsania.android.media3.downloads

import android.util.Pair
import com.norbelor.media.internal.obf.downloads.CheckExpiryDownloadTask
import com.norbelor.media.internal.obf.rental.RentalInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckExpiryForDownloadTask(private val owner: CheckExpiryDownloadTask) {

    suspend operator fun invoke() {
        // Fails right away with a NullPointerException.
        throw NullPointerException()
    }

    // Hands the rental info of a download over on the IO dispatcher, then fails.
    private suspend fun applyRentalInfo(rentalInfo: Pair<Long, Long>) {
        // withContext suspends the caller until the block ends, and an exception thrown inside it
        // is rethrown to the caller.
        withContext(Dispatchers.IO) {
            RentalInfoHelper.handleRentalInfo(rentalInfo, null, null)
            throw NullPointerException()
        }
    }
}
