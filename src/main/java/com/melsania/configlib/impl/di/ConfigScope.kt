/*
 * Qualifier, not a Dagger scope, that tags the library's shared CoroutineScope binding.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ConfigScope
