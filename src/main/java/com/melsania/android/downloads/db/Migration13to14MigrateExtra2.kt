package com.melsania.android.downloads.db

import com.melsania.android.downloads.DeleteDownloadsByIds
import kotlin.collections.setOfNotNull

// Deletes the download with the given id
internal suspend fun Migration13to14.deleteDownloadWithoutNewExtra(id: String?) {
    // A null id becomes an empty set, so no null id is ever passed.
    DeleteDownloadsByIds(setOfNotNull(id), downloadsDao).execute()
}
