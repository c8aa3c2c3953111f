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

    /** The one instance, made from [arg] on the first call; later args are ignored. */
    @Suppress("UNCHECKED_CAST")
    fun getInstance(arg: X): T = (value ?: synchronized(this) {
        value ?: initializer(arg).also { value = it }
    }) as T
}
