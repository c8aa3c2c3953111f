package com.melsania.logger.companion;

import android.content.Context;

import com.norbelor.media.internal.obf.companion.LoggingBuildCompanionImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context comes from the application-context binding, so
 * it lives as long as the app rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoggingBuildCompanionImpl_Factory implements Factory<LoggingBuildCompanionImpl> {
  private final Provider<Context> contextProvider;

  public LoggingBuildCompanionImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggingBuildCompanionImpl get() {
    // There is no scope here, so each get() pulls a Context and builds a new companion.
    return newInstance(contextProvider.get());
  }

  public static LoggingBuildCompanionImpl_Factory create(Provider<Context> contextProvider) {
    return new LoggingBuildCompanionImpl_Factory(contextProvider);
  }

  public static LoggingBuildCompanionImpl newInstance(Context context) {
    return new LoggingBuildCompanionImpl(context);
  }
}
