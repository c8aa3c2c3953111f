package com.norbelor.media.internal.obf.pool

import com.norbelor.media.internal.obf.connection.ConnectionPoolProvider

/** The Media3 stack's access to the player's connection pools. */
object ConnectionPoolFactory {
    val pool = ConnectionPoolProvider
}
