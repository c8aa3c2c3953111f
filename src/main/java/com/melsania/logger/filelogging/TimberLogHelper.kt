/*
 * Declares an empty interface with no members to implement.
 */
package com.melsania.logger.filelogging

interface TimberLogHelper
