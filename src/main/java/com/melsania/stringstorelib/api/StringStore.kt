/*
 * Declares a store that returns strings by key and can be cleared or refreshed.
 */
package com.melsania.stringstorelib.api

public interface StringStore {
    public fun clear()

    public fun getString(key: String): String

    public fun refresh()
}
