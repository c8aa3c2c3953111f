/*
 * Hilt module that chooses between Exo and Media3 download implementations for the app-wide
 * singleton component. Both providers read the named useMedia3ForVod suspend flag and then call
 * get() only on the chosen Provider, so only that implementation is built here. The engine
 * provider can also register the global download listener on the chosen engine.
 */
package com.melsania.player.core.downloads

import com.melsania.media3.common.downloads.DownloadEngine
import com.melsania.media3.common.downloads.DownloadEventListenerLike
import com.melsania.media3.common.downloads.DownloadServiceDescriptor
import com.norbelor.media.internal.obf.downloads.ExoDownloadServiceDescriptorImpl
import com.norbelor.media.internal.obf.downloads.Media3DownloadEngineAdapter
import com.norbelor.media.internal.obf.downloads.Media3DownloadServiceDescriptorImpl
import com.norbelor.media.internal.obf.downloads.ExoDownloadEngineAdapter
import com.norbelor.media.internal.obf.logging.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Module
@InstallIn(SingletonComponent::class)
object DownloadsSelectionModule {
    @Provides
    @Singleton
    fun provideDownloadEngine(
        @Named("useMedia3ForVod") useMedia3ForVodProvider: suspend () -> Boolean,
        exo: Provider<ExoDownloadEngineAdapter>,
        media3: Provider<Media3DownloadEngineAdapter>,
        globalDownloadListener: DownloadEventListenerLike,
        @Named("enableDownloadListener")
        shouldAddDownloadListenerProvider: suspend () -> Boolean,
    ): DownloadEngine {
        // Dagger provider methods cannot suspend, so runBlocking turns each flag into a plain
        // value. It blocks whichever thread first asks for the engine.
        val useMedia3ForVod: Boolean = runBlocking { useMedia3ForVodProvider() }
        val shouldAddDownloadListener: Boolean = runBlocking { shouldAddDownloadListenerProvider() }

        Logger.log(
            "DownloadSelection",
            "Using ${if (useMedia3ForVod) "Media3" else "Exo"} DownloadEngine based on VOD flag useMedia3ForVod=$useMedia3ForVod",
        )
        // apply returns the chosen engine after any listener is added. Because of @Singleton this
        // runs once, so the listener is registered a single time.
        return (if (useMedia3ForVod) media3.get() else exo.get()).apply {
            if (shouldAddDownloadListener) {
                addDownloadEventListener(globalDownloadListener)
            }
        }
    }

    @Provides
    @Singleton
    fun provideDownloadServiceDescriptor(
        @Named("useMedia3ForVod") useMedia3ForVodProvider: suspend () -> Boolean,
        exo: Provider<ExoDownloadServiceDescriptorImpl>,
        media3: Provider<Media3DownloadServiceDescriptorImpl>,
    ): DownloadServiceDescriptor {
        // The flag is read again here, apart from the engine provider, so the descriptor and the
        // engine match only if both reads return the same value.
        val useMedia3ForVod: Boolean = runBlocking { useMedia3ForVodProvider() }
        return if (useMedia3ForVod) media3.get() else exo.get()
    }
}
