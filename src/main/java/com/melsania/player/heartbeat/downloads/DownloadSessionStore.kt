/*
 * Empty internal interface that declares no members for implementers to provide.
 */
package com.melsania.player.heartbeat.downloads

internal interface DownloadSessionStore {

}
