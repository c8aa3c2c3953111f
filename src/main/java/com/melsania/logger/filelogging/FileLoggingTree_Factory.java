package com.melsania.logger.filelogging;

import com.google.gson.Gson;
import com.melsania.logger.companion.LoggingConfigCompanion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * Singleton scope is applied by the component that wraps this factory; get() alone builds a new
 * tree each call. One dependency is requested with a Named qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FileLoggingTree_Factory implements Factory<FileLoggingTree> {
  private final Provider<File> logFileProvider;

  private final Provider<LoggingConfigCompanion> configProvider;

  private final Provider<Gson> gsonProvider;

  public FileLoggingTree_Factory(Provider<File> logFileProvider,
      Provider<LoggingConfigCompanion> configProvider, Provider<Gson> gsonProvider) {
    this.logFileProvider = logFileProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileLoggingTree get() {
    // Dependencies are pulled in the order file, config, Gson. If any provider throws, the tree is
    // never created.
    return newInstance(logFileProvider.get(), configProvider.get(), gsonProvider.get());
  }

  public static FileLoggingTree_Factory create(Provider<File> logFileProvider,
      Provider<LoggingConfigCompanion> configProvider, Provider<Gson> gsonProvider) {
    return new FileLoggingTree_Factory(logFileProvider, configProvider, gsonProvider);
  }

  /**
   * The component can call this to construct the tree directly, without a factory object.
   */
  public static FileLoggingTree newInstance(File logFile, LoggingConfigCompanion config, Gson gson) {
    return new FileLoggingTree(logFile, config, gson);
  }
}
