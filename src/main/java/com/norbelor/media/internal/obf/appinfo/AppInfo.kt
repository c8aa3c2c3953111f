package com.norbelor.media.internal.obf.appinfo

import android.content.Context

/** The host app's id and version, which the SDK reports to its backend. */
object AppInfo {
    fun appId(context: Context): String = context.packageName

    fun appVersion(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
}
