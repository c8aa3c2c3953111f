/*
 * Defines building of error, regular and summary download notifications, each taking no arguments.
 */
package com.melsania.android.media3.downloads;

import android.app.Notification;

public interface DownloadNotificationHelper {
    Notification buildErrorNotification();

    Notification buildNotification();

    Notification buildSummaryNotification();
}
