/*
 * Declares no members, so implementing it requires no methods at all.
 */
package com.melsania.android.media3.downloads.listener

interface DownloadListener {

}
