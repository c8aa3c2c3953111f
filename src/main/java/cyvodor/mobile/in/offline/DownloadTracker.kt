package cyvodor.mobile.`in`.offline

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService

/**
 * Starts the app's downloads in DemoDownloadService. A StartDownloadDialogHelper carries one
 * prepared DownloadHelper to TrackSelectionDialog, which sets the picked tracks on it.
 */
@UnstableApi
class DownloadTracker(private val context: Context) {

    inner class StartDownloadDialogHelper(val downloadHelper: DownloadHelper) :
        TrackSelectionDialog.TrackSelectionListener {

        fun buildDownloadRequest(): DownloadRequest = downloadHelper.getDownloadRequest(null)

        fun startDownload(request: DownloadRequest) {
            DownloadService.sendAddDownload(context, DemoDownloadService::class.java, request, false)
        }
    }
}
