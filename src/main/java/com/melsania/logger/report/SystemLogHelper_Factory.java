package com.melsania.logger.report;

import com.google.gson.Gson;
import com.melsania.logger.companion.LoggingConfigCompanion;
import com.norbelor.media.internal.obf.report.SystemLogHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemLogHelper_Factory implements Factory<SystemLogHelper> {
  private final Provider<LoggingConfigCompanion> configProvider;

  private final Provider<Gson> gsonProvider;

  public SystemLogHelper_Factory(Provider<LoggingConfigCompanion> configProvider,
      Provider<Gson> gsonProvider) {
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SystemLogHelper get() {
    // Config is resolved before Gson, in constructor order. Each comes with its own binding's
    // scope.
    return newInstance(configProvider.get(), gsonProvider.get());
  }

  public static SystemLogHelper_Factory create(Provider<LoggingConfigCompanion> configProvider,
      Provider<Gson> gsonProvider) {
    return new SystemLogHelper_Factory(configProvider, gsonProvider);
  }

  public static SystemLogHelper newInstance(LoggingConfigCompanion config, Gson gson) {
    return new SystemLogHelper(config, gson);
  }
}
