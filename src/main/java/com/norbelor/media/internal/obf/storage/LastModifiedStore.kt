package com.norbelor.media.internal.obf.storage

import java.util.concurrent.ConcurrentHashMap

/** The Last-Modified time of the strings held for each locale. */
object LastModifiedStore {
    private val values = ConcurrentHashMap<String, String>()

    fun save(lastModified: String?, locale: String) {
        if (lastModified != null) values[locale] = lastModified
    }
}
