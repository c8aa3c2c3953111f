/*
 * Wraps a mutable URL list that starts null, not empty.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class UrlList {
    var urls: MutableList<String>? = null
}
