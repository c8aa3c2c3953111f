/*
 * Provides three EventQueueImpl instances that share the application Context and EventsBatcher but
 * differ in storage name. The TrackEventQueue, StaggeredEventQueue and HeartbeatEventQueue
 * qualifiers tell them apart. The module also provides one PreferenceStorage for the whole
 * component.
 */
package com.melsania.bifrostlib.di

import android.content.Context
import com.melsania.bifrostlib.components.EventsBatcher
import com.melsania.bifrostlib.services.EventQueue
import com.melsania.bifrostlib.services.EventQueueImpl
import com.melsania.storage.PreferenceStorage
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
internal object StorageModule {

    @Provides
    @TrackEventQueue
    @Reusable
    fun trackEventQueue(@ApplicationContext context: Context, batcher: EventsBatcher): EventQueue {
        return EventQueueImpl(context, batcher, "hotstar-bifrost")
    }

    @Provides
    @StaggeredEventQueue
    @Reusable
    fun staggeredEventQueue(
        @ApplicationContext context: Context,
        batcher: EventsBatcher
    ): EventQueue {
        return EventQueueImpl(context, batcher, "hotstar-bifrost-staggered")
    }

    @Provides
    @HeartbeatEventQueue
    @Reusable
    fun heartbeatEventQueue(
        @ApplicationContext context: Context,
        batcher: EventsBatcher
    ): EventQueue {
        return EventQueueImpl(context, batcher, "hotstar-bifrost-heartbeat")
    }

    @Provides
    @Singleton
    fun preferencesDataStore(@ApplicationContext context: Context): PreferenceStorage {
        return PreferenceStorage(context, storageName = "bifrost-prefs_datastore")
    }
}
