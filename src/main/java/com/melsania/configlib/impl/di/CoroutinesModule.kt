/*
 * Provides one CoroutineScope for the whole component, built on the injected default dispatcher.
 */
package com.melsania.configlib.impl.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.JvmStatic

@Module
internal object CoroutinesModule {
    @JvmStatic
    @Provides
    @Singleton
    @ConfigScope
    fun coroutineScope(@DefaultDispatcher coroutineDispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob keeps a failing child coroutine from cancelling the scope and its other
        // children.
        return CoroutineScope(SupervisorJob() + coroutineDispatcher)
    }
}
