package com.norbelor.media.internal.obf.util

import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

/**
 * The player's DNS choice (PlaybackConfig.dnsType): 1 answers IPv4 addresses only, 2 puts IPv4
 * addresses first; other types keep the system's order.
 */
class ConfigurableDns(private val dnsType: Int) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        return when (dnsType) {
            1 -> addresses.filterIsInstance<Inet4Address>().ifEmpty { addresses }
            2 -> addresses.sortedBy { it !is Inet4Address }
            else -> addresses
        }
    }
}
