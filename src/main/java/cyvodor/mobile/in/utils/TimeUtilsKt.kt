/*
 * Multiplies by 1000, so 5 gives 5000; null, zero or negative give 0.
 */
package cyvodor.mobile.`in`.utils

fun Long?.toMillis(): Long {
    return if (this == null || this <= 0L) 0L else this * 1000L
}
