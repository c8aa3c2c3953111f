/*
 * Declares a memberless interface, so implementing it requires no methods at all.
 */
package com.melsania.media3.common.downloads

interface DownloadPidMigrationCommonListener
