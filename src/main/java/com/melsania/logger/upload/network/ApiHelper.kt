/*
 * Declares an internal interface with no members, visible only within this module.
 */
package com.melsania.logger.upload.network

internal interface ApiHelper
