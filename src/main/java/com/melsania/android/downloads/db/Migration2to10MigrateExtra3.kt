package com.melsania.android.downloads.db

import com.melsania.android.downloads.DeleteDownloadsByIds
import kotlin.collections.setOfNotNull

// Deletes the download with the given id
internal suspend fun Migration2to10.deleteDownloadWithoutNewExtra(id: String?) {
    // setOfNotNull keeps null out of the id set passed on.
    DeleteDownloadsByIds(setOfNotNull(id), downloadsDao).execute()
}
