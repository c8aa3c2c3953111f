package com.norbelor.media.internal.obf.connection

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

/** The connection pool of the player's HTTP client; idle connections are kept for keepAliveSeconds. */
object ConnectionPoolProvider {
    fun create(maxIdleConnections: Int, keepAliveSeconds: Long): ConnectionPool =
        ConnectionPool(maxIdleConnections, keepAliveSeconds, TimeUnit.SECONDS)
}
