/*
 * Declares a memberless interface that nests a generic Callback interface with two type
 * parameters.
 */
package com.melsania.media3.common.downloads

interface DownloadTrackSelectorCommon {

    interface Callback<V, A>
}
