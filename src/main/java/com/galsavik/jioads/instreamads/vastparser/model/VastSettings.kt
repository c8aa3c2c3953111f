/*
 * Player settings and shared creative lists; seek, pause and skip default to allowed (true), while
 * every other field starts null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastSettings {

    var allowSeek : Boolean= true
    var allowPause : Boolean = true
    var isAllowSkip : Boolean = true
    var repeatCount :Int?=null
    var version : String? = null

    var vpaidUrl : String? = null
    var blockedCategories : MutableList<String>? = null
    var adVerifications : UrlList?= null
    var creatives : MutableList<Creative>? = null
    var mediaFiles : List<MediaFile>? = null



}
