/*
 * Returns true if the exception is an instance of any listed class; an empty set gives false.
 */
package com.melsania.networklib

internal fun Exception.isAnyInstanceOf(exceptions: Set<Class<out Exception>>): Boolean =
    exceptions.any { it.isInstance(this) }
