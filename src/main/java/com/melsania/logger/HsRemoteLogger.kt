/*
 * Holds two empty Hilt entry points installed in SingletonComponent, so neither one exposes any
 * dependency to its callers.
 */
package com.melsania.logger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

internal class HsRemoteLogger {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface HsRemoteLoggerEntryPoint {}

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface AssistedInjectFactory {}

}
