/*
 * Assembles the list of CoreServiceLifeCycleObserver objects from 28 separately provided
 * dependencies. The factory keeps the module plus one provider per dependency. get() resolves
 * every provider once, in declaration order, and passes the results to the static
 * provideObservers. That method forwards them to the module's own provideObservers and refuses a
 * null list. Nothing is cached, so each get() repeats all 28 lookups and the module call. The
 * static method can also be called directly with instances already in hand, which skips the
 * providers.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ClearSessionReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.CloudServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.EndPointBroadcastReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.HttpClientObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.NetworkConnectivityReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.PackageUpdateReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.RendererLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.TrackerLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.subscription.CapsuleExecutionSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.InternalSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.VivSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.payment.PaymentGatewayInvocationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AsrEventSubscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.location.GeoLocationManager;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * As a Factory this class is also a javax.inject Provider of the list, so it can be passed
 * wherever a Provider<List<CoreServiceLifeCycleObserver>> is expected, or wrapped by something
 * that caches.
 */
public final class CoreServiceLifeCycleObserverModule_ProvideObserversFactory implements Factory<List<CoreServiceLifeCycleObserver>> {
  /**
   * This module's instance method does the actual construction; the field is set once and used by
   * every get() call.
   */
  public final CoreServiceLifeCycleObserverModule module;

  /**
   * Each provider field is final and is asked for its value once per get(); whether it returns a
   * fresh or a shared object depends on that provider, not on this class.
   */
  public final Provider<AsrEventSubscriber> asrEventSubscriberProvider;

  public final Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider;

  /**
   * Subscriber groups (capsule execution here, Viv and internal further down) are passed on as
   * whole objects; this factory never looks inside them.
   */
  public final Provider<CapsuleExecutionSubscribers> capsuleExecutionSubscribersProvider;

  /**
   * RequestSubmitter and TimeoutResetRequestSubmitter (the last field) are separate type
   * arguments, so swapping these two providers is a compile error rather than a silent mix-up.
   */
  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public final Provider<ClearSessionReceiver> clearSessionReceiverProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<CloudServiceLifeCycleObserver> cloudServiceLifeCycleObserverProvider;

  public final Provider<EndPointBroadcastReceiver> endPointBroadcastReceiverProvider;

  /**
   * PackageUpdateReceiver, NetworkConnectivityReceiver, PaymentGatewayInvocationSubscriber and
   * HttpClientObserver are also the return types of the single-object factories in this package,
   * so by type those factories can serve as these four providers.
   */
  public final Provider<PackageUpdateReceiver> packageUpdateReceiverProvider;

  /**
   * The receiver is resolved eagerly here; when it is built by its own factory, only the
   * CloudService inside it is deferred behind a Lazy.
   */
  public final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  public final Provider<PaymentGatewayInvocationSubscriber> paymentGatewayInvocationSubscriberProvider;

  public final Provider<TimerManager> timerManagerProvider;

  public final Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider;

  public final Provider<AccidentalPopupManager> accidentalPopupManagerProvider;

  public final Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider;

  public final Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<SpeechRecognizer> speechRecognizerProvider;

  public final Provider<AccountLinkDelegator> accountLinkDelegatorProvider;

  public final Provider<UnlockReceiver> unlockReceiverProvider;

  public final Provider<ThreadPoolLifeCycleObserver> threadPoolLifeCycleObserverProvider;

  public final Provider<VivSubscribers> vivSubscribersProvider;

  /**
   * This provider hands over a finished HttpClientObserver; the IHttpClientWrapper used to make it
   * never reaches this factory.
   */
  public final Provider<HttpClientObserver> httpClientObserverProvider;

  public final Provider<TtsManager> ttsManagerProvider;

  public final Provider<InternalSubscribers> internalSubscribersProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider;

  /**
   * Last of the 28 providers. To add a dependency, add a field, add a parameter to both the
   * constructor and create, add a get() call in get(), and add a parameter and argument in
   * provideObservers, all at the same position so the lists stay aligned.
   */
  public final Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider;

  /**
   * Stores each provider without calling it or checking it for null, so construction is cheap and
   * a null provider only fails later, inside get(). All 28 type arguments differ and generic types
   * are invariant, so passing providers in the wrong order does not compile.
   */
  public CoreServiceLifeCycleObserverModule_ProvideObserversFactory(
      CoreServiceLifeCycleObserverModule module,
      Provider<AsrEventSubscriber> asrEventSubscriberProvider,
      Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider,
      Provider<CapsuleExecutionSubscribers> capsuleExecutionSubscribersProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<ClearSessionReceiver> clearSessionReceiverProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CloudServiceLifeCycleObserver> cloudServiceLifeCycleObserverProvider,
      Provider<EndPointBroadcastReceiver> endPointBroadcastReceiverProvider,
      Provider<PackageUpdateReceiver> packageUpdateReceiverProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<PaymentGatewayInvocationSubscriber> paymentGatewayInvocationSubscriberProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      Provider<AccidentalPopupManager> accidentalPopupManagerProvider,
      Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider,
      Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolLifeCycleObserverProvider,
      Provider<VivSubscribers> vivSubscribersProvider,
      Provider<HttpClientObserver> httpClientObserverProvider, Provider<TtsManager> ttsManagerProvider,
      Provider<InternalSubscribers> internalSubscribersProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider) {
    // Assignments follow parameter order; every field is final, so a factory's wiring cannot
    // change after construction.
    this.module = module;
    this.asrEventSubscriberProvider = asrEventSubscriberProvider;
    this.rendererLifeCycleObserverProvider = rendererLifeCycleObserverProvider;
    this.capsuleExecutionSubscribersProvider = capsuleExecutionSubscribersProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.clearSessionReceiverProvider = clearSessionReceiverProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.cloudServiceLifeCycleObserverProvider = cloudServiceLifeCycleObserverProvider;
    this.endPointBroadcastReceiverProvider = endPointBroadcastReceiverProvider;
    this.packageUpdateReceiverProvider = packageUpdateReceiverProvider;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
    this.paymentGatewayInvocationSubscriberProvider = paymentGatewayInvocationSubscriberProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.conversationViewStateCheckerProvider = conversationViewStateCheckerProvider;
    this.accidentalPopupManagerProvider = accidentalPopupManagerProvider;
    this.trackerLifeCycleObserverProvider = trackerLifeCycleObserverProvider;
    this.settingsDataManagerObserverProvider = settingsDataManagerObserverProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.speechRecognizerProvider = speechRecognizerProvider;
    this.accountLinkDelegatorProvider = accountLinkDelegatorProvider;
    this.unlockReceiverProvider = unlockReceiverProvider;
    this.threadPoolLifeCycleObserverProvider = threadPoolLifeCycleObserverProvider;
    this.vivSubscribersProvider = vivSubscribersProvider;
    this.httpClientObserverProvider = httpClientObserverProvider;
    this.ttsManagerProvider = ttsManagerProvider;
    this.internalSubscribersProvider = internalSubscribersProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.grpcVivResponseHandlerProvider = grpcVivResponseHandlerProvider;
    this.timeoutResetRequestSubmitterProvider = timeoutResetRequestSubmitterProvider;
  }

  @Override
  public List<CoreServiceLifeCycleObserver> get() {
    // Java evaluates these arguments left to right, so the providers run in exactly this order,
    // and any provider that needs side effects from an earlier one depends on it. If one throws,
    // the rest are skipped and no list is built. For example, if requestSubmitterProvider throws,
    // the three providers before it have already run and the 24 after it are never called.
    return provideObservers(module, asrEventSubscriberProvider.get(), rendererLifeCycleObserverProvider.get(), capsuleExecutionSubscribersProvider.get(), requestSubmitterProvider.get(), clearSessionReceiverProvider.get(), authenticationManagerProvider.get(), cloudServiceLifeCycleObserverProvider.get(), endPointBroadcastReceiverProvider.get(), packageUpdateReceiverProvider.get(), networkConnectivityReceiverProvider.get(), paymentGatewayInvocationSubscriberProvider.get(), timerManagerProvider.get(), conversationViewStateCheckerProvider.get(), accidentalPopupManagerProvider.get(), trackerLifeCycleObserverProvider.get(), settingsDataManagerObserverProvider.get(), geoLocationManagerProvider.get(), speechRecognizerProvider.get(), accountLinkDelegatorProvider.get(), unlockReceiverProvider.get(), threadPoolLifeCycleObserverProvider.get(), vivSubscribersProvider.get(), httpClientObserverProvider.get(), ttsManagerProvider.get(), internalSubscribersProvider.get(), bixbyHistoryProvider.get(), grpcVivResponseHandlerProvider.get(), timeoutResetRequestSubmitterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order; it adds no
   * checks.
   */
  public static CoreServiceLifeCycleObserverModule_ProvideObserversFactory create(
      CoreServiceLifeCycleObserverModule module,
      Provider<AsrEventSubscriber> asrEventSubscriberProvider,
      Provider<RendererLifeCycleObserver> rendererLifeCycleObserverProvider,
      Provider<CapsuleExecutionSubscribers> capsuleExecutionSubscribersProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<ClearSessionReceiver> clearSessionReceiverProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CloudServiceLifeCycleObserver> cloudServiceLifeCycleObserverProvider,
      Provider<EndPointBroadcastReceiver> endPointBroadcastReceiverProvider,
      Provider<PackageUpdateReceiver> packageUpdateReceiverProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<PaymentGatewayInvocationSubscriber> paymentGatewayInvocationSubscriberProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      Provider<AccidentalPopupManager> accidentalPopupManagerProvider,
      Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider,
      Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolLifeCycleObserverProvider,
      Provider<VivSubscribers> vivSubscribersProvider,
      Provider<HttpClientObserver> httpClientObserverProvider, Provider<TtsManager> ttsManagerProvider,
      Provider<InternalSubscribers> internalSubscribersProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<GrpcVivResponseHandler> grpcVivResponseHandlerProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider) {
    // A new factory is returned on every call, so two create calls give two factories that share
    // only the module and providers passed in.
    return new CoreServiceLifeCycleObserverModule_ProvideObserversFactory(module, asrEventSubscriberProvider, rendererLifeCycleObserverProvider, capsuleExecutionSubscribersProvider, requestSubmitterProvider, clearSessionReceiverProvider, authenticationManagerProvider, cloudServiceLifeCycleObserverProvider, endPointBroadcastReceiverProvider, packageUpdateReceiverProvider, networkConnectivityReceiverProvider, paymentGatewayInvocationSubscriberProvider, timerManagerProvider, conversationViewStateCheckerProvider, accidentalPopupManagerProvider, trackerLifeCycleObserverProvider, settingsDataManagerObserverProvider, geoLocationManagerProvider, speechRecognizerProvider, accountLinkDelegatorProvider, unlockReceiverProvider, threadPoolLifeCycleObserverProvider, vivSubscribersProvider, httpClientObserverProvider, ttsManagerProvider, internalSubscribersProvider, bixbyHistoryProvider, grpcVivResponseHandlerProvider, timeoutResetRequestSubmitterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the instances can build the
   * list without any providers. It is the single path through which get() reaches the module.
   */
  public static List<CoreServiceLifeCycleObserver> provideObservers(
      CoreServiceLifeCycleObserverModule instance, AsrEventSubscriber asrEventSubscriber,
      RendererLifeCycleObserver rendererLifeCycleObserver,
      CapsuleExecutionSubscribers capsuleExecutionSubscribers, RequestSubmitter requestSubmitter,
      ClearSessionReceiver clearSessionReceiver, AuthenticationManager authenticationManager,
      CloudServiceLifeCycleObserver cloudServiceLifeCycleObserver,
      EndPointBroadcastReceiver endPointBroadcastReceiver,
      PackageUpdateReceiver packageUpdateReceiver,
      NetworkConnectivityReceiver networkConnectivityReceiver,
      PaymentGatewayInvocationSubscriber paymentGatewayInvocationSubscriber,
      TimerManager timerManager, ConversationViewStateChecker conversationViewStateChecker,
      AccidentalPopupManager accidentalPopupManager, TrackerLifeCycleObserver trackerLifeCycleObserver,
      SettingsDataManagerObserver settingsDataManagerObserver,
      GeoLocationManager geoLocationManager, SpeechRecognizer speechRecognizer,
      AccountLinkDelegator accountLinkDelegator, UnlockReceiver unlockReceiver,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver, VivSubscribers vivSubscribers,
      HttpClientObserver httpClientObserver, TtsManager ttsManager,
      InternalSubscribers internalSubscribers, BixbyHistory bixbyHistory,
      GrpcVivResponseHandler grpcVivResponseHandler,
      TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {
    // Only the list reference is checked: an empty list, or one holding null elements, passes
    // through. A null list throws a NullPointerException with the fixed message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.provideObservers(asrEventSubscriber, rendererLifeCycleObserver, capsuleExecutionSubscribers, requestSubmitter, clearSessionReceiver, authenticationManager, cloudServiceLifeCycleObserver, endPointBroadcastReceiver, packageUpdateReceiver, networkConnectivityReceiver, paymentGatewayInvocationSubscriber, timerManager, conversationViewStateChecker, accidentalPopupManager, trackerLifeCycleObserver, settingsDataManagerObserver, geoLocationManager, speechRecognizer, accountLinkDelegator, unlockReceiver, threadPoolLifeCycleObserver, vivSubscribers, httpClientObserver, ttsManager, internalSubscribers, bixbyHistory, grpcVivResponseHandler, timeoutResetRequestSubmitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
