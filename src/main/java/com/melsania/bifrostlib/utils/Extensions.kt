/*
 * Null fallbacks: the given default, or else false, zero, an empty string or an empty list.
 */
package com.melsania.bifrostlib.utils

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

/**
 * Example: null.or(null) gives false, null.or(true) gives true, and a non-null receiver ignores b.
 */
fun Boolean?.or(b: Boolean? = null): Boolean = this ?: b.orFalse()

fun Long?.orDefault(long: Long = 0) = this ?: long

fun Int?.orDefault(int: Int = 0) = this ?: int

fun Float?.orDefault(float: Float = 0f) = this ?: float

fun Double?.orDefault(double: Double = 0.0) = this ?: double

fun String?.orDefault(string: String? = null) = this ?: string.orEmpty()

fun <T> List<T>?.orDefault(list: List<T>? = null) = this ?: list.orEmpty()
