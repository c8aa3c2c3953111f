/*
 * Dagger factory for a Named-qualified Function1 that takes Continuation<Boolean> and returns
 * Object, which is how Kotlin represents on the JVM a suspend function that yields a Boolean.
 * get() asks the module for that function through the static method and never invokes it.
 */
package com.melsania.mediasdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesEnableDownloadListenerFactory implements Factory<Function1<Continuation<Boolean>, Object>> {
  private final DownloadsMedia3Module module;

  public DownloadsMedia3Module_ProvidesEnableDownloadListenerFactory(
      DownloadsMedia3Module module) {
    this.module = module;
  }

  @Override
  public Function1<Continuation<Boolean>, Object> get() {
    return providesEnableDownloadListener(module);
  }

  public static DownloadsMedia3Module_ProvidesEnableDownloadListenerFactory create(
      DownloadsMedia3Module module) {
    return new DownloadsMedia3Module_ProvidesEnableDownloadListenerFactory(module);
  }

  public static Function1<Continuation<Boolean>, Object> providesEnableDownloadListener(
      DownloadsMedia3Module instance) {
    // A null function from the module raises NullPointerException here; the function's Boolean is
    // not computed at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesEnableDownloadListener());
  }
}
