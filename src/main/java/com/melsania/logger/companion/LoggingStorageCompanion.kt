/*
 * Declares an empty interface with no members, which any class may implement without adding
 * methods.
 */
package com.melsania.logger.companion

interface LoggingStorageCompanion
