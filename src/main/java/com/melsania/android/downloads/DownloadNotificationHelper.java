/*
 * Contract for building the notifications shown when a download completes, fails or is in
 * progress.
 */
package com.melsania.android.downloads;

import android.app.Notification;

public interface DownloadNotificationHelper {
    Notification getCompletedNotification();

    Notification getFailedNotification();

    Notification getProgressNotification();
}
