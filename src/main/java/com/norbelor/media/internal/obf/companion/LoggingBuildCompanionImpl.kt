package com.norbelor.media.internal.obf.companion

import android.content.Context
import com.melsania.logger.companion.LoggingBuildCompanion

/** The logger's view of the app build, read from the application context. */
class LoggingBuildCompanionImpl(val context: Context) : LoggingBuildCompanion
