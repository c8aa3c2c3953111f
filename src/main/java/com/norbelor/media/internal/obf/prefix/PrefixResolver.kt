package com.norbelor.media.internal.obf.prefix

/** The key prefix that a string-store request asks for; none (every string) unless one is given. */
object PrefixResolver {
    fun resolve(prefix: String?, platform: String): String? = prefix?.takeIf { it.isNotBlank() }
}
