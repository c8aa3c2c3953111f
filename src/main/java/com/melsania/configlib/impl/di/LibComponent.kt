/*
 * Dagger graph for the library. The factory builds it from the caller's specs, and inject fills
 * Config's injected members from it.
 */
package com.melsania.configlib.impl.di

import com.melsania.configlib.api.HSConfigSpecs
import com.melsania.configlib.impl.domain.Config
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [LibModule::class])
internal interface LibComponent {
    fun inject(config: Config)

    @Component.Factory
    interface Factory {
        fun create(specs: HSConfigSpecs): LibComponent
    }
}
