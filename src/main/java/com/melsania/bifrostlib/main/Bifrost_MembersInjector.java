/*
 * Fills the injectable fields of a Bifrost instance after it is created: injectMembers asks each
 * of the six providers for a value and writes it straight into the matching field. Two fields
 * share the type ScheduledEventsProcessor, so the Named qualifiers TrackEventsProcessor and
 * HeartbeatEventsProcessor keep the component from swapping them. The static inject methods set
 * one field each and can be called alone; they do no null checks, so whatever a provider returns
 * lands in the field. The fields must be visible from this package, since they are assigned
 * directly.
 */
package com.melsania.bifrostlib.main;

import com.melsania.bifrostlib.main.processors.EventsCarrier;
import com.melsania.bifrostlib.main.processors.IdentifyEventProcessor;
import com.melsania.bifrostlib.main.processors.PreeminentEventsHandler;
import com.melsania.bifrostlib.main.processors.ScheduledEventsProcessor;
import com.melsania.bifrostlib.main.processors.StaggeredEventsHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Bifrost_MembersInjector implements MembersInjector<Bifrost> {
  /**
   * One provider per field; their order matches the constructor and create parameters, which must
   * be passed in that same order.
   */
  private final Provider<EventsCarrier> eventsCarrierProvider;

  private final Provider<PreeminentEventsHandler> preeminentEventsHandlerProvider;

  private final Provider<IdentifyEventProcessor> identifyEventProcessorProvider;

  /**
   * The track and heartbeat providers have the same type, so passing them in swapped order
   * compiles but injects each processor into the other's field.
   */
  private final Provider<ScheduledEventsProcessor> trackEventsProcessorProvider;

  private final Provider<ScheduledEventsProcessor> heartbeatEventsProcessorProvider;

  private final Provider<StaggeredEventsHandler> staggeredEventsHandlerProvider;

  public Bifrost_MembersInjector(
      Provider<EventsCarrier> eventsCarrierProvider,
      Provider<PreeminentEventsHandler> preeminentEventsHandlerProvider,
      Provider<IdentifyEventProcessor> identifyEventProcessorProvider,
      Provider<ScheduledEventsProcessor> trackEventsProcessorProvider,
      Provider<ScheduledEventsProcessor> heartbeatEventsProcessorProvider,
      Provider<StaggeredEventsHandler> staggeredEventsHandlerProvider) {
    this.eventsCarrierProvider = eventsCarrierProvider;
    this.preeminentEventsHandlerProvider = preeminentEventsHandlerProvider;
    this.identifyEventProcessorProvider = identifyEventProcessorProvider;
    this.trackEventsProcessorProvider = trackEventsProcessorProvider;
    this.heartbeatEventsProcessorProvider = heartbeatEventsProcessorProvider;
    this.staggeredEventsHandlerProvider = staggeredEventsHandlerProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<Bifrost> create(
      Provider<EventsCarrier> eventsCarrierProvider,
      Provider<PreeminentEventsHandler> preeminentEventsHandlerProvider,
      Provider<IdentifyEventProcessor> identifyEventProcessorProvider,
      Provider<ScheduledEventsProcessor> trackEventsProcessorProvider,
      Provider<ScheduledEventsProcessor> heartbeatEventsProcessorProvider,
      Provider<StaggeredEventsHandler> staggeredEventsHandlerProvider) {
    return new Bifrost_MembersInjector(
        eventsCarrierProvider,
        preeminentEventsHandlerProvider,
        identifyEventProcessorProvider,
        trackEventsProcessorProvider,
        heartbeatEventsProcessorProvider,
        staggeredEventsHandlerProvider);
  }

  @Override
  public void injectMembers(Bifrost instance) {
    // Providers are called in field order, eventsCarrier first; a provider that throws leaves the
    // later fields unset on the instance.
    injectEventsCarrier(instance, eventsCarrierProvider.get());
    injectPreeminentEventsHandler(instance, preeminentEventsHandlerProvider.get());
    injectIdentifyEventProcessor(instance, identifyEventProcessorProvider.get());
    injectTrackEventsProcessor(instance, trackEventsProcessorProvider.get());
    injectHeartbeatEventsProcessor(instance, heartbeatEventsProcessorProvider.get());
    injectStaggeredEventsHandler(instance, staggeredEventsHandlerProvider.get());
  }

  /**
   * The field signature string names the Bifrost field this setter writes, so renaming that field
   * means keeping the string in step.
   */
  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.eventsCarrier")
  public static void injectEventsCarrier(Bifrost instance, EventsCarrier eventsCarrier) {
    instance.eventsCarrier = eventsCarrier;
  }

  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.preeminentEventsHandler")
  public static void injectPreeminentEventsHandler(
      Bifrost instance, PreeminentEventsHandler preeminentEventsHandler) {
    instance.preeminentEventsHandler = preeminentEventsHandler;
  }

  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.identifyEventProcessor")
  public static void injectIdentifyEventProcessor(
      Bifrost instance, IdentifyEventProcessor identifyEventProcessor) {
    instance.identifyEventProcessor = identifyEventProcessor;
  }

  /**
   * The Named value marks which qualified processor binding this setter expects.
   */
  @Named("TrackEventsProcessor")
  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.trackEventsProcessor")
  public static void injectTrackEventsProcessor(
      Bifrost instance, ScheduledEventsProcessor trackEventsProcessor) {
    instance.trackEventsProcessor = trackEventsProcessor;
  }

  @Named("HeartbeatEventsProcessor")
  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.heartbeatEventsProcessor")
  public static void injectHeartbeatEventsProcessor(
      Bifrost instance, ScheduledEventsProcessor heartbeatEventsProcessor) {
    instance.heartbeatEventsProcessor = heartbeatEventsProcessor;
  }

  @InjectedFieldSignature("com.melsania.bifrostlib.main.Bifrost.staggeredEventsHandler")
  public static void injectStaggeredEventsHandler(
      Bifrost instance, StaggeredEventsHandler staggeredEventsHandler) {
    // Last field written; after this call every injected member of the instance is set.
    instance.staggeredEventsHandler = staggeredEventsHandler;
  }
}
