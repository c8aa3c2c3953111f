package cyvodor.mobile.`in`.offline

import javax.inject.Qualifier

/** Marks the cache that holds downloaded media (MusicServiceModule.provideDownloadCache). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DownloadCache
