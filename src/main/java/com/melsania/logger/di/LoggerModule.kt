/*
 * Wires the logger into the Hilt singleton graph. The companion object supplies concrete
 * instances, and the abstract binds map interfaces to their implementations. The log File is
 * singleton-scoped, so every injection of the named File gets the same path under the app's
 * internal files directory. The logs folder is created by mkdirs when the File is first provided,
 * but the file itself is not created there. Gson is only reusable, so Dagger may share an instance
 * or create a new one.
 */
package com.melsania.logger.di

import android.content.Context
import com.google.gson.Gson
import com.melsania.logger.companion.LoggingBuildCompanion
import com.melsania.logger.companion.LoggingConfigCompanion
import com.melsania.logger.filelogging.FileLoggingTree
import com.norbelor.media.internal.obf.companion.LoggingBuildCompanionImpl
import com.norbelor.media.internal.obf.companion.LoggingConfigCompanionImpl
import com.norbelor.media.internal.obf.tree.LogTree

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/**
 * LoggerModule is an abstract Dagger module
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class LoggerModule {

    companion object {
        /**
         * Qualifier name for the log File. The provider and every injection site must use this
         * exact string, or Dagger cannot match them.
         */
        const val LOGGING_FILE = "LOGGING_FILE"

        @Provides
        @Reusable
        fun provideGson(): Gson = Gson()

        /** The file log's first file, in a folder of its own that rotation may purge. */
        @Provides
        @Singleton
        @Named(LOGGING_FILE)
        fun provideLoggingFile(@ApplicationContext context: Context): File =
            File(File(context.filesDir, "logs").apply { mkdirs() }, "AppLogs.log")
    }

    /**
     * Any injection of LogTree receives FileLoggingTree.
     */
    @Binds
    abstract fun fileLogTree(fileLogTree: FileLoggingTree): LogTree

    @Binds
    abstract fun loggingConfigCompanion(loggermanager: LoggingConfigCompanionImpl): LoggingConfigCompanion

    @Binds
    abstract fun loggingBuildCompanion(loggermanager: LoggingBuildCompanionImpl): LoggingBuildCompanion
}
