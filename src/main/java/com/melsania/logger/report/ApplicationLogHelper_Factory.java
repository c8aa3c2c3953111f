package com.melsania.logger.report;

import com.norbelor.media.internal.obf.manager.LoggingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope comes from the component wrapping this factory. get() itself builds a new helper
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationLogHelper_Factory implements Factory<ApplicationLogHelper> {
  private final Provider<LoggingManager> loggingManagerProvider;

  public ApplicationLogHelper_Factory(Provider<LoggingManager> loggingManagerProvider) {
    this.loggingManagerProvider = loggingManagerProvider;
  }

  @Override
  public ApplicationLogHelper get() {
    // LoggingManager is resolved on each call, so its lifetime follows its own binding's scope.
    return newInstance(loggingManagerProvider.get());
  }

  public static ApplicationLogHelper_Factory create(
      Provider<LoggingManager> loggingManagerProvider) {
    return new ApplicationLogHelper_Factory(loggingManagerProvider);
  }

  public static ApplicationLogHelper newInstance(LoggingManager loggingManager) {
    return new ApplicationLogHelper(loggingManager);
  }
}
