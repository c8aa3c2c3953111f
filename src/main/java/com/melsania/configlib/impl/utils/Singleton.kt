package com.melsania.configlib.impl.utils

/**
 * Holds the initializer of a T singleton that is created from an X argument.
 */
open class Singleton<out T : Any, in X>(initializer: (X) -> T) {
    private val initializer: (X) -> T = initializer
    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    @Volatile private var value: Any? = null
}
