package com.norbelor.media.internal.obf.media3downloads

import android.app.Notification
import android.content.Context
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.R
import com.google.gson.Gson
import com.melsania.android.media3.downloads.DownloadNotificationHelper
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences
import androidx.media3.exoplayer.offline.DownloadNotificationHelper as ExoNotificationHelper

/**
 * The media3 download service's notifications, made by media3's DownloadNotificationHelper on the
 * "downloads" channel: a failed download for the error notification, the download progress for
 * the others.
 */
@UnstableApi
class Media3DownloadNotificationHelper(
    private val context: Context,
    private val gson: Gson,
    private val downloadSharedPreferences: DownloadSharedPreferences,
) : DownloadNotificationHelper {
    private val helper = ExoNotificationHelper(context, CHANNEL_ID)

    init {
        NotificationUtil.createNotificationChannel(
            context,
            CHANNEL_ID,
            R.string.exo_download_notification_channel_name,
            0,
            NotificationUtil.IMPORTANCE_LOW,
        )
    }

    override fun buildErrorNotification(): Notification =
        helper.buildDownloadFailedNotification(context, ICON, null, null)

    override fun buildNotification(): Notification =
        helper.buildProgressNotification(context, ICON, null, null, emptyList(), 0)

    override fun buildSummaryNotification(): Notification = buildNotification()

    companion object {
        const val CHANNEL_ID = "downloads"
        private const val ICON = android.R.drawable.stat_sys_download
    }
}
