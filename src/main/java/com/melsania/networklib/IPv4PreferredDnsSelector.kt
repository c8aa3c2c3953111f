/*
 * Resolves hostnames through the system resolver, then moves IPv4 results ahead of IPv6.
 */
package com.melsania.networklib

import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

internal class IPv4PreferredDnsSelector : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // sortedBy is stable and false sorts first, so each address family keeps resolver order.
        return Dns.SYSTEM.lookup(hostname).sortedBy { it is Inet6Address }
    }
}
