/*
 * Declares an empty interface, which LoggerModule binds to LoggingBuildCompanionImpl.
 */
package com.melsania.logger.companion

interface LoggingBuildCompanion
