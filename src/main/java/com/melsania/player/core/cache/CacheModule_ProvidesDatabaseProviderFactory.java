/*
 * Supplies a Media3 DatabaseProvider by passing the ApplicationContext-qualified Context from its
 * provider to CacheModule.providesDatabaseProvider. The scope metadata is empty, so the binding is
 * unscoped and each get() calls the module again.
 */
package com.melsania.player.core.cache;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CacheModule_ProvidesDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<Context> contextProvider;

  public CacheModule_ProvidesDatabaseProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    return providesDatabaseProvider(contextProvider.get());
  }

  public static CacheModule_ProvidesDatabaseProviderFactory create(
      Provider<Context> contextProvider) {
    return new CacheModule_ProvidesDatabaseProviderFactory(contextProvider);
  }

  public static DatabaseProvider providesDatabaseProvider(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DatabaseProvider never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesDatabaseProvider(context));
  }
}
