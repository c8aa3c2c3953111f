/*
 * Two event categories, each paired with its lowercase string value.
 */
package com.melsania.bifrostlib.utils

enum class UnsupportedEventType(val value: String) {
    UNSUPPORTED("unsupported"),
    BLOCKED("blocked")
}
