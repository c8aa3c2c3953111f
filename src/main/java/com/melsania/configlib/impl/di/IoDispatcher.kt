/*
 * Qualifier that tells one binding apart from others of the same type.
 */
package com.melsania.configlib.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
