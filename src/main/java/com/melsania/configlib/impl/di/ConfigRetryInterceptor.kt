/*
 * Qualifier that selects the retry Interceptor binding among the Interceptor bindings.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ConfigRetryInterceptor
