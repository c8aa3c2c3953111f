/*
 * Qualifier marking the Context that LibModule takes from the supplied specs.
 */
package com.melsania.bifrostlib.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationContext
