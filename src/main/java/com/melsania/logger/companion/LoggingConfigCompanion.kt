/*
 * Declares an empty interface, which LoggerModule binds to LoggingConfigCompanionImpl.
 */
package com.melsania.logger.companion

interface LoggingConfigCompanion
