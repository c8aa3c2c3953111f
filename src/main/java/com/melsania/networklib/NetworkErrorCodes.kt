/*
 * Classifies an IOException into a NetworkErrorCode by testing its runtime type, most specific
 * first within each branch; anything unmatched becomes NET_104.
 */
package com.melsania.networklib

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

/**
 * Order matters: SocketTimeoutException extends InterruptedIOException, and ConnectException,
 * NoRouteToHostException and PortUnreachableException extend SocketException, so each subclass is
 * tested inside its parent's branch; a plain SocketException yields NET_103.
 */
fun IOException.getNetworkErrorCode(): NetworkErrorCode =
    when (this) {
        is UnknownHostException -> NetworkErrorCode.NET_100
        is InterruptedIOException -> if (this is SocketTimeoutException) {
            NetworkErrorCode.NET_102
        } else {
            NetworkErrorCode.NET_101
        }
        is SocketException -> when (this) {
            is ConnectException -> NetworkErrorCode.NET_107
            is NoRouteToHostException -> NetworkErrorCode.NET_105
            is PortUnreachableException -> NetworkErrorCode.NET_106
            else -> NetworkErrorCode.NET_103
        }
        is SSLException -> NetworkErrorCode.NET_201
        is MalformedURLException -> NetworkErrorCode.NET_108
        else -> NetworkErrorCode.NET_104
    }
