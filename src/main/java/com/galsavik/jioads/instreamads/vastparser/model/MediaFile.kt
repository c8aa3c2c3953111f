/*
 * Describes one media file; every field, including the Int bitrate, defaults to null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class MediaFile {

    var urls: MutableList<String>? = null
    var mimeType: String? = null
    var codec: String? = null

    var mediaUrl: String? = null
    var bitrate: Int? = null
}
