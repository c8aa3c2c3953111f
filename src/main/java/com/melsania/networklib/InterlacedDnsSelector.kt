/*
 * Resolves hostnames through the system resolver and reorders the results to alternate between
 * IPv6 and IPv4, starting with IPv6. interlace splits the list by family, and zipList merges the
 * two lists by index. Once the shorter list runs out, the rest of the longer list follows in
 * order.
 */
package com.melsania.networklib

import androidx.annotation.VisibleForTesting

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

internal class InterlacedDnsSelector : Dns {

    // Alternates elements of both lists until both are exhausted.
    private fun <T> zipList(listA: List<T>, listB: List<T>): List<T> {
        // Empty inputs skip the loop and yield an empty list.
        var hasMoreItems = listA.isNotEmpty() || listB.isNotEmpty()
        return ArrayList<T>().apply {
            var index = 0
            while (hasMoreItems) {
                val resultA = listA.getOrNull(index)?.let { add(it) }
                val resultB = listB.getOrNull(index)?.let { add(it) }
                // add returns true, so a result is non-null only when an element existed; lists of
                // 3 and 1 give A0,B0,A1,A2.
                hasMoreItems = resultA != null || resultB != null
                index++
            }
        }
    }

    @VisibleForTesting
    fun interlace(hostnames: List<InetAddress>): List<InetAddress> {
        // Addresses of neither family are dropped by these filters.
        val ipv6List = hostnames.filterIsInstance<Inet6Address>()
        val ipv4List = hostnames.filterIsInstance<Inet4Address>()

        return zipList(ipv6List, ipv4List)
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return interlace(Dns.SYSTEM.lookup(hostname))
    }
}
