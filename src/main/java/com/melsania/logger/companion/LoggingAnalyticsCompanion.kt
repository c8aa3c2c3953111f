/*
 * Declares an empty interface that nests an annotation kept at runtime, so reflection can read it.
 */
package com.melsania.logger.companion

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface LoggingAnalyticsCompanion {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReportStatus
}
