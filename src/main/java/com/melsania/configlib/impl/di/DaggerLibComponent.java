/*
 * Wires the configuration library's dependency graph from one HSConfigSpecs object, then fills a
 * Config with its dependencies. factory().create(specs) makes a LibComponentImpl and stores a
 * chain of providers in its fields: the specs feed the context, Gson, preference storage and
 * network stack, which feed the managers and parser, which feed the DataManager, while the
 * coroutine scope feeds the scheduler. Cached objects live in each LibComponentImpl, so two
 * components from create share none. inject reads fields that only create sets.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.api.HSConfigSpecs;
import com.melsania.configlib.impl.appstate.AppStateKeeper;
import com.melsania.configlib.impl.appstate.AppStateKeeper_Factory;
import com.melsania.configlib.impl.components.ParserImpl_Factory;
import com.melsania.configlib.impl.components.SchedulerImpl_Factory;
import com.melsania.configlib.impl.data.DataManager;
import com.melsania.configlib.impl.data.local.PrefsManagerImpl_Factory;
import com.melsania.configlib.impl.data.remote.ApiManagerImpl_Factory;
import com.melsania.configlib.impl.domain.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DaggerGenerated
public final class DaggerLibComponent {
  public static LibComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LibComponent.Factory {
    @Override
    public final LibComponent create(HSConfigSpecs specs) {
      // A null specs throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(specs);
      LibComponentImpl impl = new LibComponentImpl();
      // InstanceFactory returns this same specs object on every get, and every provider that needs
      // the specs reads it from this field.
      impl.specsProvider = InstanceFactory.create(specs);
      // Fields are filled in dependency order because each factory constructor captures the
      // current field value; moving a line above the provider it reads would capture null and fail
      // on the first get.
      impl.contextProvider = new LibModule_ContextFactory(impl.specsProvider);
      // SingleCheck caches the first object it gets without taking a lock, while DoubleCheck locks
      // so the wrapped factory runs at most once; this Gson is shared by preference storage, the
      // Retrofit converter and the parser.
      impl.gsonProvider = SingleCheck.provider(LibModule_GsonFactory.InstanceHolder.INSTANCE);
      impl.preferenceStorageProvider = DoubleCheck.provider(new PrefsModule_PreferenceStorageFactory(impl.contextProvider, impl.gsonProvider));
      impl.prefsManagerImplProvider = SingleCheck.provider(PrefsManagerImpl_Factory.create(impl.preferenceStorageProvider));
      impl.gsonConverterFactoryProvider = DoubleCheck.provider(new NetworkModule_GsonConverterFactoryFactory(impl.gsonProvider));
      impl.configApiInterceptorProvider = DoubleCheck.provider(new NetworkModule_ConfigApiInterceptorFactory(impl.specsProvider));
      impl.retryInterceptorProvider = DoubleCheck.provider(NetworkModule_RetryInterceptorFactory.InstanceHolder.INSTANCE);
      // The client, Retrofit and ConfigService are each DoubleCheck-cached, so one HTTP stack
      // serves every ApiManagerImpl from this component.
      impl.okHttpClientProvider = DoubleCheck.provider(new NetworkModule_OkHttpClientFactory(impl.specsProvider, impl.configApiInterceptorProvider, impl.retryInterceptorProvider));
      impl.retrofitProvider = DoubleCheck.provider(new NetworkModule_RetrofitFactory(impl.specsProvider, impl.gsonConverterFactoryProvider, impl.okHttpClientProvider));
      impl.configServiceProvider = DoubleCheck.provider(new NetworkModule_ConfigServiceFactory(impl.retrofitProvider));
      impl.apiManagerImplProvider = SingleCheck.provider(ApiManagerImpl_Factory.create(impl.configServiceProvider));
      impl.bindParserProvider = SingleCheck.provider(new ParserImpl_Factory(impl.gsonProvider));
      // The first get here builds the whole chain above it, including the Context read from specs
      // and the network stack behind the API manager.
      impl.bindDataManagerProvider = SingleCheck.provider(new LibModule_Companion_DataManagerFactory(impl.prefsManagerImplProvider, impl.apiManagerImplProvider, impl.bindParserProvider, impl.specsProvider));
      impl.coroutineScopeProvider = DoubleCheck.provider(new CoroutinesModule_CoroutineScopeFactory());
      // Every scheduler reads the same DoubleCheck-cached scope through this provider.
      impl.bindSchedulerProvider = SingleCheck.provider(new SchedulerImpl_Factory(impl.coroutineScopeProvider, CoroutinesModule_IoCoroutineDispatcherFactory.InstanceHolder.INSTANCE));
      // AppStateKeeper_Factory builds a new keeper on each get, so DoubleCheck is what keeps one
      // keeper per component.
      impl.appStateKeeperProvider = DoubleCheck.provider(AppStateKeeper_Factory.getInstance());
      return impl;
    }
  }

  /**
   * Holds the providers set by Factory.create; the fields stay null until create fills them.
   */
  public static final class LibComponentImpl implements LibComponent {
    public dagger.internal.Factory specsProvider;

    public LibModule_ContextFactory contextProvider;

    public Provider gsonProvider;

    public Provider preferenceStorageProvider;

    public Provider prefsManagerImplProvider;

    public Provider gsonConverterFactoryProvider;

    public Provider configApiInterceptorProvider;

    public Provider retryInterceptorProvider;

    public Provider okHttpClientProvider;

    public Provider retrofitProvider;

    public Provider configServiceProvider;

    public Provider apiManagerImplProvider;

    public Provider bindParserProvider;

    public Provider bindDataManagerProvider;

    public Provider coroutineScopeProvider;

    public Provider bindSchedulerProvider;

    public Provider appStateKeeperProvider;

    @Override
    public final void inject(Config config) {
      // Reading this provider at injection time builds the DataManager and all it depends on if
      // nothing is cached yet.
      config.dataManager = (DataManager) bindDataManagerProvider.get();
      // The scheduler is wrapped in a Lazy instead, so SchedulerImpl is built on the first get of
      // config.scheduler and that same object is returned afterwards.
      config.scheduler = DoubleCheck.lazy(bindSchedulerProvider);
      config.configScope = (CoroutineScope) coroutineScopeProvider.get();
      // The IO dispatcher is read straight from Dispatchers rather than from a provider; a null
      // value throws NullPointerException.
      config.ioDispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
      config.appStateKeeper = (AppStateKeeper) appStateKeeperProvider.get();
    }
  }
}
