/*
 * Supplies DownloadSharedPreferences to Dagger. On each get() it pulls a Context from the stored
 * provider and passes it to newInstance. The qualifier metadata marks that context as the
 * application context. Under the Singleton scope metadata, caching happens in the component, not
 * in this factory.
 */
package com.melsania.android.media3.downloads.preference;

import android.content.Context;

import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadSharedPreferences_Factory implements Factory<DownloadSharedPreferences> {
  private final Provider<Context> contextProvider;

  public DownloadSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadSharedPreferences get() {
    // Builds a new preferences object per call; only the component's scoping makes it shared.
    return newInstance(contextProvider.get());
  }

  public static DownloadSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new DownloadSharedPreferences_Factory(contextProvider);
  }

  public static DownloadSharedPreferences newInstance(Context context) {
    return new DownloadSharedPreferences(context);
  }
}
