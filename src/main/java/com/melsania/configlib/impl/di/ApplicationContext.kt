/*
 * Qualifier that marks the Context injected into the preference storage provider.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ApplicationContext
