/*
 * Groups the preference, network and coroutine modules into the component's single module.
 */
package com.melsania.configlib.impl.di

import dagger.Module

@Module(includes = [PrefsModule::class, NetworkModule::class, CoroutinesModule::class])
internal abstract class LibModule {
    companion object
}
