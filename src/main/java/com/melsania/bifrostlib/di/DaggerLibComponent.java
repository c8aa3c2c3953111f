/*
 * Builds the analytics library's object graph from one HSAnalyticsSpecs value and uses it to fill
 * the dependencies of a Bifrost instance. The factory checks the specs and passes them to
 * LibComponentImpl. Its constructor wires provider fields in dependency order: specs, then
 * application context, interceptors, HTTP client, Retrofit and service, then ApiManager, storage
 * and the event processors. Wiring builds nothing. Objects are created on the first get() inside
 * inject, and most providers cache their result, so later injections through the same component
 * get the same instances.
 */
package com.melsania.bifrostlib.di;

import android.content.Context;

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal;
import com.melsania.bifrostlib.api.HSAnalyticsSpecs;
import com.melsania.bifrostlib.components.EventsBatcher;
import com.melsania.bifrostlib.components.EventsBatcherImpl_Factory;
import com.melsania.bifrostlib.components.EventsBuilder;
import com.melsania.bifrostlib.components.EventsBuilderImpl_Factory;
import com.melsania.bifrostlib.components.EventsFilter;
import com.melsania.bifrostlib.components.EventsFilterImpl_Factory;
import com.melsania.bifrostlib.components.EventsRelayer;
import com.melsania.bifrostlib.components.EventsRelayerImpl_Factory;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore;
import com.melsania.bifrostlib.controllers.SuperPropertiesStore_Factory;
import com.melsania.bifrostlib.main.Bifrost;
import com.melsania.bifrostlib.main.Bifrost_MembersInjector;
import com.melsania.bifrostlib.main.processors.EventsCarrier;
import com.melsania.bifrostlib.main.processors.EventsCarrierImpl;
import com.melsania.bifrostlib.main.processors.EventsCarrierImpl_Factory;
import com.melsania.bifrostlib.main.processors.HeartbeatEventsProcessor;
import com.melsania.bifrostlib.main.processors.HeartbeatEventsProcessor_Factory;
import com.melsania.bifrostlib.main.processors.IdentifyEventProcessor;
import com.melsania.bifrostlib.main.processors.IdentifyEventProcessor_Factory;
import com.melsania.bifrostlib.main.processors.PreeminentEventsHandler;
import com.melsania.bifrostlib.main.processors.PreeminentEventsHandler_Factory;
import com.melsania.bifrostlib.main.processors.ScheduledEventsProcessor;
import com.melsania.bifrostlib.main.processors.StaggeredEventsHandler;
import com.melsania.bifrostlib.main.processors.StaggeredEventsHandler_Factory;
import com.melsania.bifrostlib.main.processors.TrackEventsProcessor;
import com.melsania.bifrostlib.main.processors.TrackEventsProcessor_Factory;
import com.melsania.bifrostlib.networking.BifrostService;
import com.melsania.bifrostlib.services.ApiManager;
import com.melsania.bifrostlib.services.ApiManagerImpl;
import com.melsania.bifrostlib.services.ApiManagerImpl_Factory;
import com.melsania.bifrostlib.services.EventQueue;
import com.melsania.networklib.retry.RetryInterceptor;
import com.melsania.storage.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibComponent {
  private DaggerLibComponent() {
  }

  // Each call returns a new Factory, and each create call builds a separate graph, so cached
  // objects are shared only within one component.
  public static LibComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LibComponent.Factory {
    @Override
    public LibComponent create(HSAnalyticsSpecs specs) {
      // A null specs throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(specs);
      return new LibComponentImpl(specs);
    }
  }

  public static final class LibComponentImpl implements LibComponent {
    private final LibComponentImpl libComponentImpl = this;

    /**
     * Wraps the exact specs object passed to create, so every specs-dependent provider reads that
     * one object.
     */
    private Provider<HSAnalyticsSpecs> specsProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<Interceptor> configsInterceptorProvider;

    private Provider<Interceptor> gzipInterceptorProvider;

    private Provider<RetryInterceptor> retryInterceptorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Converter.Factory> protoConverterFactoryProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<BifrostService> bifrostServiceProvider;

    private Provider<ApiManagerImpl> apiManagerImplProvider;

    /**
     * Exposes ApiManagerImpl under its interface with caching, so the store, handlers and
     * processors reuse one ApiManager once it is cached.
     */
    private Provider<ApiManager> apiManagerProvider;

    private Provider<PreferenceStorage> preferencesDataStoreProvider;

    /**
     * Has no caching wrapper, so each consumer's get() calls NetworkModule.nonFatal again instead
     * of reusing an earlier result.
     */
    private Provider<HSAnalyticsNonFatal> nonFatalProvider;

    private Provider<SuperPropertiesStore> superPropertiesStoreProvider;

    private Provider<EventsBuilder> eventsBuilderProvider;

    private Provider<PreeminentEventsHandler> preeminentEventsHandlerProvider;

    private Provider<IdentifyEventProcessor> identifyEventProcessorProvider;

    private Provider<EventsFilter> eventsFilterProvider;

    private Provider<EventsRelayer> eventsRelayerProvider;

    private Provider<EventsCarrierImpl> eventsCarrierImplProvider;

    private Provider<EventsCarrier> eventsCarrierProvider;

    private Provider<EventsBatcher> eventsBatcherProvider;

    private Provider<EventQueue> trackEventQueueProvider;

    private Provider<TrackEventsProcessor> trackEventsProcessorProvider;

    /**
     * The same TrackEventsProcessor binding, cached and typed as ScheduledEventsProcessor;
     * injectBifrost reads this field, not the uncached one above.
     */
    private Provider<ScheduledEventsProcessor> trackEventsProcessorProvider2;

    private Provider<EventQueue> heartbeatEventQueueProvider;

    private Provider<HeartbeatEventsProcessor> heartbeatEventsProcessorProvider;

    private Provider<EventQueue> staggeredEventQueueProvider;

    private Provider<StaggeredEventsHandler> staggeredEventsHandlerProvider;

    /**
     * Wiring is split across two methods, and initialize2 reads fields that initialize sets, so
     * the calls must stay in this order.
     */
    private LibComponentImpl(HSAnalyticsSpecs specsParam) {
      initialize(specsParam);
      initialize2(specsParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HSAnalyticsSpecs specsParam) {
      // Each provider below stores the provider objects it depends on when it is created, so a
      // field must be set before a later line passes it; a field still null would be stored as
      // null and fail only at the first get().
      this.specsProvider = InstanceFactory.create(specsParam);
      this.applicationContextProvider = LibModule_Companion_ApplicationContextFactory.create(specsProvider);
      // SingleCheck caches the first result without locking, so concurrent first access can build
      // more than one instance.
      this.configsInterceptorProvider = SingleCheck.provider(NetworkModule_ConfigsInterceptorFactory.create());
      this.gzipInterceptorProvider = SingleCheck.provider(NetworkModule_GzipInterceptorFactory.create());
      this.retryInterceptorProvider = SingleCheck.provider(NetworkModule_RetryInterceptorFactory.create(specsProvider));
      // DoubleCheck caches under a lock, so the client, Retrofit and service are built at most
      // once per component; the client's get() also pulls all three interceptors.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(specsProvider, configsInterceptorProvider, gzipInterceptorProvider, retryInterceptorProvider));
      this.protoConverterFactoryProvider = SingleCheck.provider(NetworkModule_ProtoConverterFactoryFactory.create());
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(specsProvider, okHttpClientProvider, protoConverterFactoryProvider));
      this.bifrostServiceProvider = DoubleCheck.provider(NetworkModule_BifrostServiceFactory.create(retrofitProvider));
      this.apiManagerImplProvider = ApiManagerImpl_Factory.create(bifrostServiceProvider);
      // The raw cast lets the uncached ApiManagerImpl provider serve as Provider<ApiManager>;
      // consumers only ever read it through this caching wrapper.
      this.apiManagerProvider = SingleCheck.provider((Provider) apiManagerImplProvider);
      this.preferencesDataStoreProvider = DoubleCheck.provider(StorageModule_PreferencesDataStoreFactory.create(applicationContextProvider));
      this.nonFatalProvider = NetworkModule_NonFatalFactory.create(specsProvider);
      // The store needs both ApiManager, which sits on the network chain, and preference storage,
      // so both must be wired before this line.
      this.superPropertiesStoreProvider = DoubleCheck.provider(SuperPropertiesStore_Factory.create(apiManagerProvider, preferencesDataStoreProvider, nonFatalProvider));
      this.eventsBuilderProvider = SingleCheck.provider((Provider) EventsBuilderImpl_Factory.create());
      this.preeminentEventsHandlerProvider = SingleCheck.provider(PreeminentEventsHandler_Factory.create(eventsBuilderProvider, apiManagerProvider, superPropertiesStoreProvider, nonFatalProvider));
      this.identifyEventProcessorProvider = SingleCheck.provider(IdentifyEventProcessor_Factory.create(apiManagerProvider));
      this.eventsFilterProvider = SingleCheck.provider((Provider) EventsFilterImpl_Factory.create());
      this.eventsRelayerProvider = SingleCheck.provider((Provider) EventsRelayerImpl_Factory.create());
      // EventsCarrierImpl receives the same cached filter, builder and relayer that the handlers
      // and processors below also receive.
      this.eventsCarrierImplProvider = EventsCarrierImpl_Factory.create(eventsFilterProvider, eventsBuilderProvider, eventsRelayerProvider);
      this.eventsCarrierProvider = SingleCheck.provider((Provider) eventsCarrierImplProvider);
      this.eventsBatcherProvider = SingleCheck.provider((Provider) EventsBatcherImpl_Factory.create());
      // The track, heartbeat and staggered queues are three separate EventQueue bindings from
      // different StorageModule methods, and all of them share one cached EventsBatcher and the
      // application context.
      this.trackEventQueueProvider = SingleCheck.provider(StorageModule_TrackEventQueueFactory.create(applicationContextProvider, eventsBatcherProvider));
      this.trackEventsProcessorProvider = TrackEventsProcessor_Factory.create(eventsRelayerProvider, trackEventQueueProvider, apiManagerProvider, superPropertiesStoreProvider, nonFatalProvider);
      this.trackEventsProcessorProvider2 = SingleCheck.provider((Provider) trackEventsProcessorProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final HSAnalyticsSpecs specsParam) {
      // Unlike the track processor, the heartbeat processor gets no non-fatal provider.
      this.heartbeatEventQueueProvider = SingleCheck.provider(StorageModule_HeartbeatEventQueueFactory.create(applicationContextProvider, eventsBatcherProvider));
      this.heartbeatEventsProcessorProvider = SingleCheck.provider(HeartbeatEventsProcessor_Factory.create(eventsRelayerProvider, heartbeatEventQueueProvider, apiManagerProvider, superPropertiesStoreProvider));
      this.staggeredEventQueueProvider = SingleCheck.provider(StorageModule_StaggeredEventQueueFactory.create(applicationContextProvider, eventsBatcherProvider));
      // Gets a filter and builder like EventsCarrierImpl, but no relayer, plus its own staggered
      // queue.
      this.staggeredEventsHandlerProvider = SingleCheck.provider(StaggeredEventsHandler_Factory.create(eventsFilterProvider, eventsBuilderProvider, staggeredEventQueueProvider, apiManagerProvider, superPropertiesStoreProvider));
    }

    /**
     * These get() calls are what first construct the graph: the HTTP client, ApiManager and
     * storage come into being when the first handler that needs them is built. Fields are injected
     * in this order, so a failing constructor stops injection partway with the earlier fields
     * already set.
     */
    private Bifrost injectBifrost(Bifrost instance) {
      Bifrost_MembersInjector.injectEventsCarrier(instance, eventsCarrierProvider.get());
      Bifrost_MembersInjector.injectPreeminentEventsHandler(instance, preeminentEventsHandlerProvider.get());
      Bifrost_MembersInjector.injectIdentifyEventProcessor(instance, identifyEventProcessorProvider.get());
      Bifrost_MembersInjector.injectTrackEventsProcessor(instance, trackEventsProcessorProvider2.get());
      Bifrost_MembersInjector.injectHeartbeatEventsProcessor(instance, heartbeatEventsProcessorProvider.get());
      Bifrost_MembersInjector.injectStaggeredEventsHandler(instance, staggeredEventsHandlerProvider.get());
      return instance;
    }

    /**
     * May be called on several Bifrost objects, and the cached bindings give each one the same
     * carrier, handlers and processors.
     */
    @Override
    public void inject(Bifrost bifrost) {
      injectBifrost(bifrost);
    }
  }
}
