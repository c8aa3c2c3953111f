package com.melsania.logger.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * Singleton scope makes the component resolve the log file once. The Named qualifier keeps this
 * File apart from any other File binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class LoggerModule_Companion_ProvideLoggingFileFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public LoggerModule_Companion_ProvideLoggingFileFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideLoggingFile(contextProvider.get());
  }

  public static LoggerModule_Companion_ProvideLoggingFileFactory create(
      Provider<Context> contextProvider) {
    return new LoggerModule_Companion_ProvideLoggingFileFactory(contextProvider);
  }

  // A null from provideLoggingFile throws NullPointerException here, so consumers never receive a
  // null File.
  public static File provideLoggingFile(Context context) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.Companion.provideLoggingFile(context));
  }
}
