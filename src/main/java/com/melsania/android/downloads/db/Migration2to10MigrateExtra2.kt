package com.melsania.android.downloads.db

import com.melsania.android.downloads.DeleteDownloadsByIds
import kotlin.collections.setOfNotNull

// Deletes the download with the given id
internal suspend fun Migration2to10.deleteDownloadWithInvalidExtra(id: String?) {
    // A null id produces an empty set instead of a null entry.
    DeleteDownloadsByIds(setOfNotNull(id), downloadsDao).execute()
}
