/*
 * Exposes renderer events from the current voice session controller as Rx streams, and holds some
 * of them back until the renderer reports that its content is ready. While the use case is
 * acquired, the base class attaches the single rendererListener to each session. onReset marks
 * content as not ready and queues a content-clear emission, onEvent queues a capsule-context
 * emission, and onCleared or onReady mark content ready and run the queue. Those queued emissions
 * reach subscribers of observeInitOnContentClear and observeCapsuleContext. Each other stream
 * instead registers its own AgentListener per subscription and per emitted controller, turns one
 * callback into one emission, and removes the listener on dispose.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.IndexedEvent;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.util.PendingCommandQueue;
import com.samsung.android.bixby.agent.renderer.ViewMode;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.NoOpEvent;
import com.samsung.android.bixby.agent.viv.event.ProcessStateEvent;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * A usecase with a pending command queue about capsule-render.
 */
public class RendererUseCase extends ListenerBaseUseCase {

    /**
     * The queue is given a readiness check that reads contentReady. The listener below sets that
     * flag to false on onReset and to true on onCleared and onReady.
     */
    private final PendingCommandQueue pendingCommands =
            new PendingCommandQueue(() -> isContentReady());
    private boolean contentReady;
    /**
     * PublishSubjects do not replay: a subscriber added after an emission misses it, and an
     * emission made while nobody is subscribed is lost.
     */
    private final Subject<ConversationSingleton> contentClearSubject = PublishSubject.create();
    private final Subject<Boolean> capsuleContextSubject = PublishSubject.create();
    /**
     * Returned by createListener, so on each session change this same instance is detached from
     * the old controller and attached to the new one. contentReady is not reset by that move.
     */
    private final AgentListener rendererListener = new AgentListener() {
        @Override
        public void onReset() {
            // The reset is ignored while UseCaseChecks.isOpenState reports true. Otherwise
            // readiness is dropped before the clear is queued, so the readiness check already
            // returns false when the command is enqueued.
            if (!UseCaseChecks.isOpenState(RendererUseCase.this)) {
                LogModule.MainUi.info("RendererUseCase", "/CAPSULE/onInitPage");
                contentReady = false;
                pendingCommands.enqueue(
                        () -> emitContentClear());
            }
        }

        @Override
        public void onCleared() {
            LogModule.MainUi.info("RendererUseCase", "/CAPSULE/onBixbyRendererContentReady "
                    + "Pending#=" + pendingCommands.size());
            // Readiness is set before runPending, so the check returns true while the queued
            // commands run.
            contentReady = true;
            pendingCommands.runPending();
        }

        @Override
        public void onEvent(ProcessStateEvent event) {
            LogModule.MainUi.info("RendererUseCase", "/CAPSULE/onRendererNotification IsClear="
                    + contentReady);
            // The lambda reads event.isEnabled() when the command runs, not when it is queued, and
            // sends the result to observeCapsuleContext subscribers.
            pendingCommands.enqueue(
                    () -> emitCapsuleContext(event));
        }

        @Override
        public void onReady() {
            LogModule.MainUi.info("RendererUseCase", "/CAPSULE/onBixbyRendererContentClear "
                    + "Pending#=" + pendingCommands.size());
            // Has the same effect as onCleared: either callback marks content ready and runs
            // whatever was queued.
            contentReady = true;
            pendingCommands.runPending();
        }

        private void emitContentClear() {
            contentClearSubject.onNext(ConversationSingleton.INSTANCE);
        }

        private void emitCapsuleContext(ProcessStateEvent event) {
            capsuleContextSubject.onNext(event.isEnabled());
        }
    };

    @Override
    protected AgentListener createListener() {
        // Returning the field rather than a new listener means the base class always attaches one
        // shared instance. That instance's state lives in contentReady and the queue.
        return rendererListener;
    }

    /**
     * create a use-case with conversation-data.
     *
     * @param conversationData conversation-data to emit event
     */
    public RendererUseCase(ConversationSource conversationData) {
        super(conversationData);
    }

    @Override
    protected void onDetached() {
        // Queued commands are dropped when the last release detaches, so none of them can run
        // after a later acquire.
        pendingCommands.clear();
        super.onDetached();
    }

    /**
     * Read by the queue's readiness check. It holds whatever the last onReset, onCleared or
     * onReady set, and starts as false.
     */
    private boolean isContentReady() {
        return contentReady;
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content has been cleared.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeContentClearEvents() {
        // Emits on each controller's onReady callback. flatMap keeps the inner stream of every
        // emitted controller, so after a session change a clear from an earlier controller can
        // still arrive until this stream is disposed.
        return dataSource.observeSession().flatMap(
                controller -> observeContentClear(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "rendererContentClear"));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content fails.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeContentFailEvents() {
        // Emits on each controller's onComplete callback, with the same flatMap lifetime as
        // observeContentClearEvents.
        return dataSource.observeSession().flatMap(
                controller -> observeContentFail(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "rendererContentFail"));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer has loaded a file.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeFileLoadedEvents() {
        // Emits on each controller's onDismiss callback.
        return dataSource.observeSession().flatMap(
                controller -> observeFileLoaded(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "getRendererFileLoaded"));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content changes the context.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<Boolean> observeCapsuleContext() {
        // Reads capsuleContextSubject, not the session stream, so it emits only values queued by
        // rendererListener's onEvent, which means only while the use case is acquired.
        return capsuleContextSubject.hide()
                .doOnNext(enabled -> LogModule.MainUi.info("RendererUseCase", "getRendererCapsuleContext : " + enabled));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content is ready.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeContentReadyEvents() {
        // Driven by onCleared. This is the only stream here that posts to the main thread before
        // the log step.
        return dataSource.observeSession().flatMap(
                controller -> observeContentReady(controller))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "getRendererContentReady"));
    }

    /**
     * Returns an observable that emits
     * when clear Bixby renderer content.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeInitOnContentClear() {
        // Emits once for each queued clear that the queue runs after an onReset outside the open
        // state; clearPendingCommand or release can drop it before then.
        return contentClearSubject
                .hide()
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "initOnContentClear"));
    }

    /**
     * Returns an observable that emits
     * when the height of the current Bixby renderer content changes.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<IndexedEvent> observeContentHeightChanges() {
        // Emits on onActionRequested; each callback becomes a new IndexedEvent that pairs the view
        // mode with the height string as received.
        return dataSource.observeSession().flatMap(
                controller -> observeContentHeight(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "rendererContentHeightChanged"));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content changes the edit-text selection state.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<Boolean> observeEditTextSelectedEvents() {
        // Emits the focused flag passed to onVisibilityChanged, both true and false.
        return dataSource.observeSession().flatMap(
                controller -> observeEditTextSelected(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "rendererEditTextSelected"));
    }

    /**
     * Returns an observable that emits
     * when the current Bixby renderer content is touched.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> observeTouchEvents() {
        // Emits on onResponseReady. The NoOpEvent argument is dropped and only the singleton
        // marker is emitted.
        return dataSource.observeSession().flatMap(
                controller -> observeTouch(controller))
                .doOnNext(ignored -> LogModule.MainUi.info("RendererUseCase", "rendererTouched"));
    }

    /**
     * get a url open request.
     *
     * @return a url
     */
    public Observable<String> observeUrlOpenRequests() {
        // Emits each url passed to onMessage, as received.
        return dataSource.observeSession().flatMap(
                controller -> observeUrlOpenRequest(controller))
                .doOnNext(url -> LogModule.MainUi.info("RendererUseCase", "getUrlOpenRequest: " + url));
    }

    /**
     * get a conversational timeout.
     *
     * @return a conversational timeout value
     */
    public Observable<Integer> getConversationTimeout() {
        // Emits the int passed to onProgress, boxed as an Integer, with no range check.
        return dataSource.observeSession().flatMap(
                controller -> observeConversationTimeout(controller))
                .doOnNext(timeout -> LogModule.MainUi.info("RendererUseCase",
                        "getConversationTimeout: " + timeout));
    }

    /**
     * get a lightbox launch data.
     *
     * @return a lightbox launch data
     */
    public Observable<Bundle> observeLightboxLaunchEvents() {
        // Emits each Bundle passed to onExtrasReceived. It is logged at debug level, unlike the
        // other streams, which log at info.
        return dataSource.observeSession().flatMap(
                controller -> observeLightboxLaunch(controller))
                .doOnNext(data -> LogModule.MainUi.debug("RendererUseCase", "getLightboxLaunch : " + data));
    }

    /**
     * get a webview command.
     *
     * @return a webview command
     */
    public Observable<WebViewCallbackEvent> observeWebViewCommands() {
        // Emits each event passed to onNavigation; the log step reads its payload.
        return dataSource.observeSession().flatMap(
                controller -> observeWebViewCommand(controller))
                .doOnNext(callback -> LogModule.MainUi.info("RendererUseCase",
                        "webViewCommand : " + callback.getPayload()));
    }

    /**
     * clear the pending commands.
     */
    public void clearPendingCommand() {
        LogModule.MainUi.info("RendererUseCase", "clearPendingCommand");
        // Unlike onDetached, this leaves rendererListener attached and only drops queued commands,
        // such as a content clear waiting for readiness.
        pendingCommands.clear();
    }

    private Observable<ConversationSingleton> observeContentClear(
            VoiceServiceController controller) {
        // Each subscription registers its own listener on the given controller, so two subscribers
        // mean two registrations.
        return Observable.create(
                emitter -> subscribeContentClear(controller, emitter));
    }

    private Observable<ConversationSingleton> observeContentFail(VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeContentFail(controller, emitter));
    }

    private Observable<ConversationSingleton> observeFileLoaded(VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeFileLoaded(controller, emitter));
    }

    /**
     * Paired with subscribeContentReady, which emits on onCleared, the same callback on which
     * rendererListener marks content ready.
     */
    private Observable<ConversationSingleton> observeContentReady(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeContentReady(controller, emitter));
    }

    private Observable<ConversationSingleton> observeTouch(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeTouch(controller, emitter));
    }

    private Observable<IndexedEvent> observeContentHeight(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeContentHeight(controller, emitter));
    }

    private Observable<String> observeUrlOpenRequest(VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeUrlOpen(controller, emitter));
    }

    private Observable<Integer> observeConversationTimeout(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeConversationTimeout(controller, emitter));
    }

    private Observable<Bundle> observeLightboxLaunch(VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeLightboxLaunch(controller, emitter));
    }

    private Observable<Boolean> observeEditTextSelected(VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeEditTextSelected(controller, emitter));
    }

    private Observable<WebViewCallbackEvent> observeWebViewCommand(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeWebViewCommand(controller, emitter));
    }

    private void subscribeContentClear(VoiceServiceController controller, ObservableEmitter emitter) {
        // The listener overrides only onReady; every other callback keeps the behavior
        // AgentListener gives it.
        AgentListener listener = new AgentListener() {
            @Override
            public void onReady() {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        // Registered with a Handler bound to the main looper. setCancellable removes this same
        // instance when the subscription is disposed.
        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeContentFail(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onComplete() {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeConversationTimeout(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onProgress(int timeout) {
                emitter.onNext(timeout);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        // The cancellable removes exactly the listener added above, so disposing one subscriber
        // leaves other subscribers' listeners in place.
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeFileLoaded(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onDismiss() {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeContentReady(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onCleared() {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeTouch(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onResponseReady(NoOpEvent event) {
                // Fires once per onResponseReady, whatever the event holds.
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeUrlOpen(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onMessage(String url) {
                emitter.onNext(url);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeLightboxLaunch(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onExtrasReceived(Bundle data) {
                emitter.onNext(data);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeContentHeight(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onActionRequested(ViewMode mode, String height) {
                // A new IndexedEvent is built on every callback; nothing is cached between calls.
                emitter.onNext(new IndexedEvent(mode, height));
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeEditTextSelected(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onVisibilityChanged(boolean focused) {
                emitter.onNext(focused);
            }
        };

        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }

    private void subscribeWebViewCommand(VoiceServiceController controller, ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onNavigation(WebViewCallbackEvent callback) {
                emitter.onNext(callback);
            }
        };

        // The callback event is forwarded as the same object the controller passed in.
        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }
}
