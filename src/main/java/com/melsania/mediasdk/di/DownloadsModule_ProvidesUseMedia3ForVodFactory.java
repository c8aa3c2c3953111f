/*
 * Dagger factory for a Named-qualified Function1 from Continuation<Boolean> to Object, the JVM
 * form of a Kotlin suspend function that returns a Boolean, which DownloadsModule builds from
 * LegacyDownloadSharedPreferences. get() resolves the preferences and passes them with the module
 * to the static providesUseMedia3ForVod. It returns the function without calling it, so the
 * Boolean is produced only when a caller invokes the function.
 */
package com.melsania.mediasdk.di;

import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsModule_ProvidesUseMedia3ForVodFactory implements Factory<Function1<Continuation<Boolean>, Object>> {
  private final DownloadsModule module;

  private final Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider;

  public DownloadsModule_ProvidesUseMedia3ForVodFactory(DownloadsModule module,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    this.module = module;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
  }

  @Override
  public Function1<Continuation<Boolean>, Object> get() {
    // A new LegacyDownloadSharedPreferences is pulled from the provider on every get() before the
    // module builds the function.
    return providesUseMedia3ForVod(module, downloadSharedPreferencesProvider.get());
  }

  public static DownloadsModule_ProvidesUseMedia3ForVodFactory create(DownloadsModule module,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    return new DownloadsModule_ProvidesUseMedia3ForVodFactory(module, downloadSharedPreferencesProvider);
  }

  public static Function1<Continuation<Boolean>, Object> providesUseMedia3ForVod(
      DownloadsModule instance, LegacyDownloadSharedPreferences downloadSharedPreferences) {
    // Only a null check is applied here, which raises NullPointerException; what the function
    // reads from the preferences is decided by the module.
    return Preconditions.checkNotNullFromProvides(instance.providesUseMedia3ForVod(downloadSharedPreferences));
  }
}
