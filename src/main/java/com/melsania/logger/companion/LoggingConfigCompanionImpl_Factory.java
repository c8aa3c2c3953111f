package com.melsania.logger.companion;

import com.norbelor.media.internal.obf.companion.LoggingConfigCompanionImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggingConfigCompanionImpl_Factory implements Factory<LoggingConfigCompanionImpl> {
  @Override
  public LoggingConfigCompanionImpl get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so every caller shares one instance.
   */
  public static LoggingConfigCompanionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingConfigCompanionImpl newInstance() {
    return new LoggingConfigCompanionImpl();
  }

  /**
   * The holder defers creating the shared factory until create() first runs, and class
   * initialization runs only once even with concurrent callers.
   */
  public static final class InstanceHolder {
    private static final LoggingConfigCompanionImpl_Factory INSTANCE = new LoggingConfigCompanionImpl_Factory();

    private InstanceHolder() {
    }
  }
}
