package com.melsania.logger.di;

import com.google.gson.Gson;
import com.norbelor.media.internal.obf.gson.GsonProviderHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable scope lets the component cache the Gson, though it may create more than one across
 * threads.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static LoggerModule_Companion_ProvideGsonFactory create() {
    return GsonProviderHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(LoggerModule.Companion.provideGson());
  }
}
