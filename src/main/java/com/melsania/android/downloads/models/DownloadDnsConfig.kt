/*
 * Holds one DNS server entry decoded from JSON: a server name, its address strings, a URL, and a
 * should_use flag that is false when the key is absent.
 */
package com.melsania.android.downloads.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DownloadDnsConfig(
    @Json(name = "dns_server_name") val dnsServerName: String,
    @Json(name = "inet_address") val inetAddress: List<String>,
    @Json(name = "url") val url: String,
    @Json(name = "should_use") val shouldUse: Boolean = false,
) {
    companion object {
        private const val CLOUDFLARE = "cloudflare"
        private const val GOOGLE = "google"
    }
}
