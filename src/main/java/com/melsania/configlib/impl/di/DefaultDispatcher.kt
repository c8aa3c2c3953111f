/*
 * Qualifier that names the dispatcher the library's coroutine scope is built on.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
