/*
 * A marker interface with no members, so implementers have nothing to provide.
 */
package com.melsania.logger

interface HsLoggerManager
