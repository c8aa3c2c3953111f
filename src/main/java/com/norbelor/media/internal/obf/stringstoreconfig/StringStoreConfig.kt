package com.norbelor.media.internal.obf.stringstoreconfig

/**
 * How the string store is asked: the platform named in its requests, and the asset file (a flat
 * JSON object of key to string) whose strings are shown until the first fetch.
 */
data class StringStoreConfig(
    val platform: String,
    val bundledStringsAsset: String? = null,
)
