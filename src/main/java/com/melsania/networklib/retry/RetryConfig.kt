/*
 * Tags a service method with the key of its custom retry config; runtime retention lets the
 * interceptor read it by reflection.
 */
package com.melsania.networklib.retry

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryConfig(val name: String)
