package com.melsania.stringstorelib.sync

import java.util.concurrent.ConcurrentHashMap

/** The strings held for each locale. */
class StringCache {
    private val strings = ConcurrentHashMap<String, Map<String, String>>()

    /** Adds the given strings to those of the locale, replacing equal keys. */
    fun insert(values: Map<String, String>, locale: String) {
        strings[locale] = strings[locale].orEmpty() + values
    }

    /** Makes the given strings the only ones of the locale. */
    fun replaceAll(values: Map<String, String>, locale: String) {
        strings[locale] = values
    }

    fun get(key: String, locale: String): String? = strings[locale]?.get(key)

    fun clear() = strings.clear()
}
