/*
 * Dagger module whose provider methods build the core service's delegator objects by calling their
 * constructors with injected collaborators. Dagger works out the build order from the parameter
 * types. TimerManager feeds UiEventHandler, RecordingService, SpeechRecognizer,
 * SubmissionDelegator, CoreServiceErrorHandler, CapsuleLock and SessionClearer.
 * AuthenticationManager feeds RecordingService, SpeechRecognizer, SubmissionDelegator and
 * CoreServiceErrorHandler. No method here has a scope annotation and each one calls new, so
 * whether one instance is shared among these consumers depends on how the component binds them.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRecordingService;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.coreservice.state.RecordingService;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tts.ITtsService;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.tts.impl.TtsService;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.Map;

@Module
public class CoreServiceDelegatorModule {
    /**
     * SubmissionDelegator below takes an AccountLinkDelegator as a parameter, so Dagger must be
     * able to satisfy this binding before it can build a SubmissionDelegator.
     */
    @Provides
    public AccountLinkDelegator provideAccountLinkDelegator(ICoreServiceInternal coreService, Handler coreHandler,
            RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
        return new AccountLinkDelegator(coreService, coreHandler, requestSubmitter, bixbyHistory);
    }

    /**
     * UiEventHandler needs SessionClearer and TimerManager, both from this module, and
     * RecordingService then needs the UiEventHandler. The build order is therefore TimerManager,
     * then SessionClearer, then UiEventHandler, then RecordingService.
     */
    @Provides
    public UiEventHandler provideUiEventHandler(Context context, SessionClearer sessionClearer,
            UiEventHandler.IUiEventLifeCycle uiEventLifeCycle, WvCommandRequester wvCommandRequester,
            RequestSubmitter requestSubmitter, TimerManager timerManager, IRefreshIntentExecutor refreshIntentExecutor,
            IRenderer renderer, NavigationBack navigationBack) {
        return new UiEventHandler(context, sessionClearer, uiEventLifeCycle, wvCommandRequester, requestSubmitter,
                timerManager, refreshIntentExecutor, renderer, navigationBack);
    }

    /**
     * Binds the IRecordingService interface to the concrete RecordingService, so injection points
     * ask for the interface. SpeechRecognizer and UiEventHandler must be built before it.
     */
    @Provides
    public IRecordingService provideRecordingService(ICoreServiceInternal coreService, CoreServiceState coreServiceState,
            IBixbyGeoLocationProvider bixbyGeoLocationProvider, SpeechRecognizer speechRecognizer,
            AuthenticationManager authenticationManager, UiEventHandler uiEventHandler, TimerManager timerManager) {
        return new RecordingService(coreService, coreServiceState, bixbyGeoLocationProvider, speechRecognizer,
            authenticationManager, uiEventHandler, timerManager);
    }

    /**
     * The Database binding arrives under the name transactionsRepository. The handler also takes
     * the ThreadPoolLifeCycleObserver binding that SpeechRecognizer receives.
     */
    @Provides
    public ReplayTransactionHandler provideReplayTransactionHandler(PlatformResponseHandler platformResponseHandler,
            Database transactionsRepository, BixbyHistory bixbyHistory, IRenderer renderer,
            BixbyRequestCreator bixbyRequestCreator, ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
        return new ReplayTransactionHandler(platformResponseHandler, transactionsRepository, bixbyHistory, renderer,
                bixbyRequestCreator, threadPoolLifeCycleObserver);
    }

    /**
     * TimerManager sits at the root of most chains in this module. Its own inputs are only
     * Context, the core Handler, the capsule listener map and BixbyHistory, so it never depends on
     * another delegator built here.
     */
    @Provides
    public TimerManager provideTimerManager(Context context, Handler coreHandler,
            Map<IBixbyCapsuleListener, Handler> capsuleListeners, BixbyHistory bixbyHistory) {
        return new TimerManager(context, coreHandler, capsuleListeners, bixbyHistory);
    }

    @Provides
    public SpeechRecognizer provideSpeechRecognizer(Context context, TimerManager timerManager,
            PdsSyncExecutor pdsSyncExecutor, ICoreServiceInternal coreService,
            AuthenticationManager authenticationManager, BixbyRequestCreator bixbyRequestCreator,
            AsrRequestExecutorSupplier executorSupplier,
            ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver,
            TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {
        // The audio-done and RMS callbacks look up coreService.getRecordingService() each time
        // they run instead of taking IRecordingService as a parameter. provideRecordingService
        // already needs a SpeechRecognizer, so a direct parameter would form a cycle Dagger cannot
        // construct. Because the lookup is deferred, the recording service only has to be
        // reachable from coreService by the time audio arrives.
        return new SpeechRecognizer(context, timerManager, pdsSyncExecutor,
                () -> coreService.getRecordingService().onAudioDone(context),
                rms -> coreService.getRecordingService().onRms(rms),
                authenticationManager::cancelExecution,
                bixbyRequestCreator, executorSupplier, threadPoolLifeCycleObserver, timeoutResetRequestSubmitter);
    }

    @Provides
    public TtsManager provideTtsManager(ICoreServiceInternal coreService, Map<IBixbyCoreListener, Handler> coreListeners,
            ITtsService ttsService, Lazy<Summary> summary, BixbyHistory bixbyHistory) {
        // coreService is used only through this method reference, so TtsManager reads the current
        // input method type on every call rather than a value fixed at construction. Summary stays
        // Lazy, so it is not created until TtsManager calls get.
        return new TtsManager(coreListeners, ttsService, coreService::getCoreInputMethodType, summary, bixbyHistory);
    }

    @Provides
    public SubmissionDelegator provideSubmissionDelegator(ICoreServiceInternal coreService,
            RequestSubmitter requestSubmitter,
            TimeoutResetRequestSubmitter timeoutResetRequestSubmitter,
            AccountLinkDelegator accountLinkDelegator,
            AuthenticationManager authenticationManager, TimerManager timerManager, Lazy<Summary> summary,  BixbyHistory bixbyHistory) {
        // Gets both the plain RequestSubmitter and the TimeoutResetRequestSubmitter, plus the
        // AccountLinkDelegator built above; Summary again arrives as a Lazy.
        return new SubmissionDelegator(coreService, requestSubmitter, timeoutResetRequestSubmitter, accountLinkDelegator,
                authenticationManager, timerManager, summary, bixbyHistory);
    }

    @Provides
    public AuthenticationManager provideAuthenticationManager(Context context, Handler coreHandler,
            Lazy<CloudService> cloudService) {
        // CloudService is passed as a Lazy, so building an AuthenticationManager does not force a
        // CloudService to be built.
        return new AuthenticationManager(context, coreHandler, cloudService);
    }

    @Provides
    public CoreServiceErrorHandler provideCoreServiceErrorHandler(Context context, ICoreServiceInternal coreService,
            AuthenticationManager authenticationManager, TimerManager timerManager, Map<IBixbyCapsuleListener, Handler> capsuleListeners,
            PdsSyncExecutor pdsSyncExecutor, CoreServiceState coreServiceState, Lazy<Summary> summaryLazy, BixbyHistory bixbyHistory) {
        // The error handler takes the capsule listener map and CoreServiceState together with the
        // shared timer, authentication and PDS sync collaborators, and receives Summary lazily.
        return new CoreServiceErrorHandler(context, coreService, authenticationManager, timerManager,
                capsuleListeners, pdsSyncExecutor, coreServiceState, summaryLazy, bixbyHistory);
    }

    /**
     * PdsSyncExecutor, ConversationViewStateChecker, AccidentalPopupManager and TtsService need
     * nothing or only Context, so they are leaves of the graph and can be built in any order.
     */
    @Provides
    public PdsSyncExecutor providePdsSyncExecutor() {
        return new PdsSyncExecutor();
    }

    @Provides
    public ConversationViewStateChecker provideConversationViewStateChecker(Context context) {
        return new ConversationViewStateChecker(context);
    }

    @Provides
    public AccidentalPopupManager provideAccidentalPopupManagerr(Context context) {
        return new AccidentalPopupManager(context);
    }

    @Provides
    public ITtsService provideTtsService() {
        // Binds the ITtsService interface to TtsService, which provideTtsManager then receives.
        return new TtsService();
    }

    @Provides
    public CapsuleLock provideCapsuleLock(ICoreServiceInternal coreService, TimerManager timerManager, BixbyHistory bixbyHistory) {
        // CapsuleLock depends only on the core service, TimerManager and history, so it can be
        // built once TimerManager can.
        return new CapsuleLock(coreService, timerManager, bixbyHistory);
    }

    @Provides
    public SessionClearer provideSessionClearer(
        PlatformResponseHandler platformResponseHandler, UnlockReceiver unlockReceiver,
        TimerManager timerManager, Map<IBixbyCoreListener, Handler> coreListeners,
        BixbyHistory bixbyHistory, CoreServiceState coreServiceState) {
        // UiEventHandler depends on this SessionClearer, so UnlockReceiver, CoreServiceState and
        // the core listener map must all be resolvable before any UiEventHandler can be built.
        return new SessionClearer(platformResponseHandler, unlockReceiver, timerManager, coreListeners, bixbyHistory, coreServiceState);
    }
}
