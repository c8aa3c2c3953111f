/*
 * Narrows the shared track selector contract, fixing its callback's type arguments to Any and
 * TrackSelectionInfo.
 */
package com.melsania.android.media3.downloads

import com.melsania.media3.common.downloads.DownloadTrackSelectorCommon
import com.norbelor.media.internal.obf.downloads.TrackSelectionInfo

interface DownloadTrackSelector :
    DownloadTrackSelectorCommon {

    interface Callback :
        DownloadTrackSelectorCommon.Callback<Any, TrackSelectionInfo>

}
