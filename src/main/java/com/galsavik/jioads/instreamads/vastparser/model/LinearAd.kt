/*
 * Mutable holder for a linear ad, bundling its creatives, media files and verification URL list;
 * the list fields start null rather than empty.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class LinearAd {

    var title: String? = null
    var clickThrough: String? = null
    var clickTracking: String? = null
    var universalAdId: String? = null
    var skipOffset: String? = null
    var categories: MutableList<String>? = null
    var creatives: MutableList<Creative>? = null
    var mediaFiles: MutableList<MediaFile>? = null
    var adVerifications: UrlList? = null
    var isInteractive = false



}
