package com.melsania.player.cookiemanager

import java.net.CookiePolicy
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * An in-memory cookie store whose cookies never expire during playback. With
 * replaceCookieForAllHosts, a cookie set by one host replaces the cookie of that name for every
 * host, so a CDN switch keeps the session; the policy decides which cookies are kept.
 */
class NoExpiryInMemoryCookieStore(
    private val replaceCookieForAllHosts: Boolean,
    private val policy: CookiePolicy,
) : CookieStore {
    private val cookies = LinkedHashMap<URI, MutableList<HttpCookie>>()

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        if (!policy.shouldAccept(uri, cookie)) return
        cookie.maxAge = -1
        if (replaceCookieForAllHosts) {
            cookies.values.forEach { list -> list.removeAll { it.name == cookie.name } }
        }
        val list = cookies.getOrPut(key(uri)) { ArrayList() }
        list.remove(cookie)
        list.add(cookie)
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> =
        if (replaceCookieForAllHosts) cookies.values.flatten() else cookies[key(uri)].orEmpty().toList()

    @Synchronized
    override fun getCookies(): List<HttpCookie> = cookies.values.flatten()

    @Synchronized
    override fun getURIs(): List<URI> = cookies.keys.toList()

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean = cookies[key(uri)]?.remove(cookie) ?: false

    @Synchronized
    override fun removeAll(): Boolean {
        val had = cookies.isNotEmpty()
        cookies.clear()
        return had
    }

    private fun key(uri: URI?): URI = uri?.let { URI("http", it.host, null, null) } ?: URI("http", "", null, null)
}
