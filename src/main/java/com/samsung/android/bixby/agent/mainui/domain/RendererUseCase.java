/*
 * Exposes renderer events from the core service as RxJava Observables, and gates init-page and
 * renderer notifications on whether renderer content has been cleared. Each public getter
 * flat-maps mSource.getServices() into a per-service Observable. That Observable registers an
 * IBixbyCapsuleListener that overrides a single callback, using a main-looper Handler, and
 * unregisters it when the subscription is disposed. Separately, mCapsuleListener pushes init-page
 * and renderer notifications into two subjects through mPendingCommand, whose condition reads
 * mIsClear. The clear callback sets mIsClear and then executes the pending command. onUnbind
 * clears mPendingCommand before the base class unbinds.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.RendererContentInfo;
import com.samsung.android.bixby.agent.mainui.data.RendererScrollEvent;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.mainui.util.PendingCommand;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererTouchNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyWebViewControlNotification;
import com.samsung.android.bixby.agent.webview.ERendererViewMode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RendererUseCase extends SingletonUseCase {
    private static final String TAG = "RendererUseCase";

    /**
     * Emits Empty once for each init page that is not a refresh request; subscribers get no
     * payload from the init-page notification.
     */
    public Subject<Empty> mInitOnClearSubject = PublishSubject.create();
    /**
     * Carries notification.isCapsuleContext() for each renderer notification, handed to
     * mPendingCommand rather than emitted directly.
     */
    public Subject<Boolean> mRendererEventSubject = PublishSubject.create();
    // Pending command for clear renderer
    public PendingCommand mPendingCommand = new PendingCommand(() -> this.mIsClear);
    /**
     * Within this class only mCapsuleListener writes it: false on a non-refresh init page, true on
     * content clear.
     */
    public boolean mIsClear;

    public RendererUseCase(CesSource cesSource) {
        super(cesSource);
    }

    @Override
    public IBixbyCapsuleListener getCapsuleListener() {
        // Returns the same final instance on every call, so all registrations through this getter
        // share one listener and one mIsClear state.
        return mCapsuleListener;
    }

    @Override
    public void onUnbind() {
        // Clears mPendingCommand before delegating, so clearing happens while the base class has
        // not yet unbound.
        mPendingCommand.clearCommand();
        super.onUnbind();
    }

    /**
     * flatMap gives each service emitted by getServices its own listener registration and merges
     * their events. Disposing the outer subscription disposes every inner one, which runs each
     * setCancellable and unregisters the listeners.
     */
    public Observable<Empty> getRenderFileLoadedEvents() {
        return mSource.getServices()
                .flatMap(this::getRendererFileLoadedEvents)
                .doOnNext(o -> Log.MainUi.i(TAG, "getRendererFileLoaded"));
    }

    public Observable<Empty> getRendererContentReadyEvents() {
        return mSource.getServices()
                .flatMap(this::getRendererContentReadyEvents)
                .doOnNext(o -> Log.MainUi.i(TAG, "getRendererContentReady"));
    }

    public Observable<Empty> getRendererContentClearEvents() {
        return mSource.getServices()
                .flatMap(this::getRendererContentClearEvents)
                .doOnNext(o -> Log.MainUi.i(TAG, "rendererContentClear"));
    }

    public Observable<Empty> getRendererContentFailEvents() {
        return mSource.getServices()
                .flatMap(this::getRendererContentFailEvents)
                .doOnNext(o -> Log.MainUi.i(TAG, "rendererContentFail"));
    }

    public Observable<RendererContentInfo> getRendererContentHeightChanges() {
        return mSource.getServices()
                .flatMap(this::getRendererContentHeightChanges)
                .doOnNext(o -> Log.MainUi.i(TAG, "rendererContentHeightChanged"));
    }

    /**
     * Unlike the other getters this adds no doOnNext, so scroll positions pass through without
     * being logged.
     */
    public Observable<RendererScrollEvent> getRendererContentScrollChanges() {
        return mSource.getServices()
                .flatMap(this::getRendererContentScrollChanges);
    }

    public Observable<Empty> getRendererTouchEvents() {
        return mSource.getServices()
                .flatMap(this::getRendererTouchEvents)
                .doOnNext(o -> Log.MainUi.i(TAG, "rendererTouched"));
    }

    public Observable<BixbyWebViewControlNotification> getWebViewCommands() {
        return mSource.getServices()
                .flatMap(this::getWebViewCommands)
                .doOnNext(notification -> Log.MainUi.i(TAG, "webViewCommand : " + notification.getMethod()));
    }

    public Observable<Boolean> getActionCenterVisibilityChanges() {
        return mSource.getServices()
                .flatMap(this::getActionCenterVisibilityChanges)
                .doOnNext(isOpened -> Log.MainUi.i(TAG, "getActionCenterVisibilityChanges : " + isOpened));
    }

    public final IBixbyCapsuleListener mCapsuleListener = new IBixbyCapsuleListener() {
        @Override
        public void onInitPage(BixbyInitPageNotification notification) {
            // For a refresh request both steps are skipped, so mIsClear keeps its previous value
            // and mInitOnClearSubject emits nothing.
            if (!UseCaseUtils.isRefreshRequest(RendererUseCase.this)) {
                // Cleared before runCommand so the condition supplier already reads false when the
                // command is handed to mPendingCommand.
                mIsClear = false;
                mPendingCommand.runCommand(() -> mInitOnClearSubject.onNext(Empty.INSTANCE));
            }
        }

        @Override
        public void onRendererNotification(BixbyRendererNotification notification) {
            // No refresh check here, so every renderer notification reaches mPendingCommand,
            // including during refreshes.
            mPendingCommand.runCommand(() -> mRendererEventSubject.onNext(notification.isCapsuleContext()));
        }

        @Override
        public void onBixbyRendererContentClear() {
            // Must be set before executePendingCommand so the condition supplier reads true while
            // the pending command is executed.
            mIsClear = true;
            mPendingCommand.executePendingCommand();
        }
    };

    public final Observable<Empty> getRendererFileLoadedEvents(IBixbyCoreService service) {
        // Observable.create runs this block for each subscriber, so every subscription registers
        // its own listener; nothing is shared between subscribers.
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onRendererFileLoaded() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            // The Handler is bound to the main looper, not to the thread that subscribes.
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            // Without this, disposing the subscription would leave the listener registered with
            // the service and still calling onNext on a disposed emitter.
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Empty> getRendererContentReadyEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onBixbyRendererContentReady() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<RendererContentInfo> getRendererContentHeightChanges(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onRendererContentHeightChanged(ERendererViewMode viewMode, String height) {
                    // The height is passed on as the String received; no parsing happens here.
                    emitter.onNext(new RendererContentInfo(viewMode, height));
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<RendererScrollEvent> getRendererContentScrollChanges(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onRendererContentScrollChanged(int newX, int newY) {
                    // A scroll to x 0, y 240 emits RendererScrollEvent(0, 240); every callback
                    // emits, with no filtering of repeated positions.
                    emitter.onNext(new RendererScrollEvent(newX, newY));
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Empty> getRendererTouchEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onRendererTouchNotification(BixbyRendererTouchNotification notification) {
                    // The touch notification is dropped and only Empty is emitted.
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Empty> getRendererContentClearEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onBixbyRendererContentClear() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Empty> getRendererContentFailEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onBixbyRendererContentFailed() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<BixbyWebViewControlNotification> getWebViewCommands(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onWebViewControlCommandReceived(BixbyWebViewControlNotification notification) {
                    emitter.onNext(notification);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Boolean> getActionCenterVisibilityChanges(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onActionCenterVisibilityChanged(boolean isOpened) {
                    // The flag is forwarded as received, so repeated identical values are each
                    // emitted.
                    emitter.onNext(isOpened);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
