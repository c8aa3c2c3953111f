/*
 * A Dagger factory producing a LoggingManager that wraps a FileLogTree, taken from the injected
 * provider on every get() call.
 */
package com.melsania.logger;

import com.norbelor.media.internal.obf.manager.LoggingManager;
import com.norbelor.media.internal.obf.tree.FileLogTree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding as unscoped, so each get() produces a separate
 * LoggingManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggingFileManager_Factory implements Factory<LoggingManager> {
    private final Provider<FileLogTree> fileLogTreeProvider;

    public LoggingFileManager_Factory(Provider<FileLogTree> fileLogTreeProvider) {
        this.fileLogTreeProvider = fileLogTreeProvider;
    }

    @Override
    public LoggingManager get() {
        return newInstance(fileLogTreeProvider.get());
    }

    public static LoggingFileManager_Factory create(Provider<FileLogTree> fileLogTreeProvider) {
        return new LoggingFileManager_Factory(fileLogTreeProvider);
    }

    /**
     * Builds a manager directly from a supplied tree, without going through the provider.
     */
    public static LoggingManager newInstance(FileLogTree fileLogTree) {
        return new LoggingManager(fileLogTree);
    }
}
