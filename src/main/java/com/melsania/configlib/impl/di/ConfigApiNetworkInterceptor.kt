/*
 * Qualifier that separates the header and query interceptor from other Interceptor bindings.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigApiNetworkInterceptor
