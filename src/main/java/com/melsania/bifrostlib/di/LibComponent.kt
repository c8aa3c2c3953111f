/*
 * Defines the singleton Dagger graph built from LibModule: its factory takes the specs instance,
 * and inject fills Bifrost's fields.
 */
package com.melsania.bifrostlib.di

import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.main.Bifrost
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [LibModule::class])
@Singleton
internal interface LibComponent {

    fun inject(bifrost: Bifrost)

    @Component.Factory
    interface Factory {

        // Every provider that reads the specs (context, network config, retry policy, nonFatal)
        // gets this same bound instance.
        fun create(
            @BindsInstance specs: HSAnalyticsSpecs,
        ): LibComponent
    }
}
