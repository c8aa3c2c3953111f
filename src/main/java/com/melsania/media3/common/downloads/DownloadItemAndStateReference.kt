/*
 * Declares an interface with no members; implementers inherit no methods or properties.
 */
package com.melsania.media3.common.downloads

interface DownloadItemAndStateReference
