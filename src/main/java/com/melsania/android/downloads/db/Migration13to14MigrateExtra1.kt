package com.melsania.android.downloads.db

import com.melsania.android.downloads.DeleteDownloadsByIds
import kotlin.collections.setOfNotNull

// Deletes the download with the given id
internal suspend fun Migration13to14.deleteDownloadWithoutExtra(id: String?) {
    // setOfNotNull turns a null id into an empty set rather than a set holding null.
    DeleteDownloadsByIds(setOfNotNull(id), downloadsDao).execute()
}
