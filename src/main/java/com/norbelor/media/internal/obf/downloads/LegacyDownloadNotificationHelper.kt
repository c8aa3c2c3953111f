package com.norbelor.media.internal.obf.downloads

import android.app.Notification
import android.content.Context
import com.google.android.exoplayer2.core.R
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.gson.Gson
import com.melsania.android.downloads.DownloadNotificationHelper
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences
import com.google.android.exoplayer2.ui.DownloadNotificationHelper as ExoNotificationHelper

/**
 * The ExoPlayer 2 download service's notifications, made by ExoPlayer's DownloadNotificationHelper
 * on the "downloads" channel.
 */
class LegacyDownloadNotificationHelper(
    private val context: Context,
    private val gson: Gson,
    private val downloadSharedPreferences: LegacyDownloadSharedPreferences,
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

    override fun getCompletedNotification(): Notification =
        helper.buildDownloadCompletedNotification(context, ICON, null, null)

    override fun getFailedNotification(): Notification =
        helper.buildDownloadFailedNotification(context, ICON, null, null)

    override fun getProgressNotification(): Notification =
        helper.buildProgressNotification(context, ICON, null, null, emptyList(), 0)

    companion object {
        const val CHANNEL_ID = "downloads"
        private const val ICON = android.R.drawable.stat_sys_download
    }
}
