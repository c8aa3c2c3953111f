package com.melsania.logger.model

import com.google.gson.Gson
import com.melsania.logger.companion.LoggingConfigCompanion

object LogRotationPolicyFactory {
    /** The logging config declares no rotation settings, so the default policy applies. */
    fun create(config: LoggingConfigCompanion, gson: Gson): LogRotationPolicy = LogRotationPolicy()
}
