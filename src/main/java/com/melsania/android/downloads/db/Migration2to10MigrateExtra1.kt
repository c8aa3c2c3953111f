package com.melsania.android.downloads.db

import com.melsania.android.downloads.DeleteDownloadsByIds
import kotlin.collections.setOfNotNull

// Deletes the download with the given id
internal suspend fun Migration2to10.deleteDownloadWithoutExtra(id: String?) {
    // setOfNotNull drops a null id, leaving an empty set to delete.
    DeleteDownloadsByIds(setOfNotNull(id), downloadsDao).execute()
}
