package com.melsania.player.core.cache

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

/**
 * Bridge module providing a regular (unqualified) Context binding
 * from the @ApplicationContext one.
 */
@Module
@DisableInstallInCheck
object ContextBridgeModule {

    /**
     * Lets bindings that request a plain Context get the application context. This module must be
     * included explicitly because its install check is disabled.
     */
    @Provides
    @Singleton
    fun provideUnqualifiedContext(
        @ApplicationContext context: Context,
    ): Context = context
}
