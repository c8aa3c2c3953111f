/*
 * Builds the DataManager as a DataManagerImpl from four providers: prefs manager, API manager,
 * parser and HSConfigSpecs. get reads every provider each time it runs, then takes the default
 * configs input stream and the other platforms prefix from the specs. The Reusable scope allows
 * caching, and DaggerLibComponent wraps this factory in SingleCheck.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.api.HSConfigSpecs;
import com.melsania.configlib.impl.components.Parser;
import com.melsania.configlib.impl.data.DataManager;
import com.melsania.configlib.impl.data.DataManagerImpl;
import com.melsania.configlib.impl.data.local.PrefsManager;
import com.melsania.configlib.impl.data.remote.ApiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LibModule_Companion_DataManagerFactory implements Factory {
  public final Provider prefsManagerProvider;

  public final Provider apiManagerProvider;

  public final Provider parserProvider;

  public final Provider specsProvider;

  public LibModule_Companion_DataManagerFactory(Provider prefsManagerProvider,
      Provider apiManagerProvider, Provider parserProvider, Provider specsProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.parserProvider = parserProvider;
    this.specsProvider = specsProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in this order, so a failure while building the prefs manager stops get
    // before the API manager or its network stack is created.
    PrefsManager prefsManager = (PrefsManager) this.prefsManagerProvider.get();
    ApiManager apiManager = (ApiManager) this.apiManagerProvider.get();
    Parser parser = (Parser) this.parserProvider.get();
    HSConfigSpecs specs = (HSConfigSpecs) this.specsProvider.get();
    // The null check cannot fail, because a constructor call never yields null; it keeps the same
    // contract as the other provides methods.
    return (DataManager) Preconditions.checkNotNullFromProvides(new DataManagerImpl(prefsManager, apiManager, parser,
        specs.getDefaultConfigsInputStream(), specs.getOtherPlatformsPrefix()));
  }
}
