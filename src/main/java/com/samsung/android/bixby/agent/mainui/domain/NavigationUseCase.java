/*
 * Turns callbacks from the Bixby core service into RxJava streams that the main UI can subscribe
 * to for capsule display, app-install, low-confidence, authorization, account-link and permission
 * events. Each public no-argument getter takes the services emitted by the inherited source and
 * flat-maps each one to a per-service observable, then logs every item. A per-service observable
 * registers a listener, with a Handler bound to the main looper, when it is subscribed and
 * unregisters it when it is disposed. None of these observables calls onComplete or onError, so
 * each stays live until disposed. Capsule-cancel requests do not come from the service; they go
 * through a subject held by this use case.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkPrompt;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.AccountLinkState;
import com.samsung.android.bixby.agent.mainui.data.AppInstallInfo;
import com.samsung.android.bixby.agent.mainui.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.mainui.data.PermissionInfo;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyNoInterpretationNotification;
import com.tellerix.protos.viv.AuthorizationPrompt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class NavigationUseCase extends SingletonUseCase {
    private static final String TAG = "NavigationUseCase";
    /**
     * These tags are passed as the last PermissionInfo argument, so a subscriber can tell a system
     * prompt from a service prompt even though both arrive as PermissionInfo.
     */
    private static final String SYSTEM_PERMISSION_PROMPT = "system_permission_prompt";
    private static final String SERVICE_PERMISSION_PROMPT = "service_permission_prompt";

    /**
     * A PublishSubject keeps no history, so a cancel request sent before anyone subscribes is lost
     * rather than replayed.
     */
    public Subject<Empty> mCapsuleCancelSubject;

    public NavigationUseCase(CesSource cesSource) {
        super(cesSource);
        mCapsuleCancelSubject = PublishSubject.create();
    }

    /**
     * Because of flatMap, each service the source emits gets its own listener, and events from all
     * of those services are merged into one stream. Each new subscriber to this method starts a
     * fresh chain with its own listeners.
     */
    public Observable<Empty> getCapsuleShowEvents() {
        return mSource.getServices()
                .flatMap(this::getCapsuleShowEvents)
                .doOnNext(notification -> Log.MainUi.i(TAG, "capsuleShow"));
    }

    /**
     * Built on the per-service overload, which never emits, so this stream only ever logs nothing
     * and stays open until disposed.
     */
    public Observable<Empty> getMdeNavigateBackEvents() {
        return mSource.getServices()
                .flatMap(this::getMdeNavigateBackEvents)
                .doOnNext(mdeNavigateBackEvents -> Log.MainUi.i(TAG, "mdeNavigateBackEvents: " + mdeNavigateBackEvents));
    }

    public Observable<AppInstallInfo> getAppInstallEvents() {
        return mSource.getServices()
                .flatMap(this::getAppInstallEvents)
                .doOnNext(appInstallInfo -> Log.MainUi.i(TAG, "appInstall : " + appInstallInfo));
    }

    public Observable<LowConfidenceInfo> getLowConfidenceEvents() {
        return mSource.getServices()
                .flatMap(this::getLowConfidenceEvents)
                .doOnNext(lowConfidenceInfo -> Log.MainUi.i(TAG, "Low confidence : " + lowConfidenceInfo));
    }

    public Observable<AuthorizationPrompt> getAuthorizationPrompts() {
        return mSource.getServices()
                .flatMap(this::getAuthorizationPrompts)
                .doOnNext(authorizationPrompt -> Log.MainUi.i(TAG, "authorizationPrompt : " + authorizationPrompt));
    }

    public Observable<AccountLinkPrompt> getAccountLinkPrompts() {
        return mSource.getServices()
                .flatMap(this::getAccountLinkPrompts)
                .doOnNext(accountLinkPrompt -> Log.MainUi.i(TAG, "accountLinkPrompt : " + accountLinkPrompt));
    }

    public Observable<AuthorizationEvent> getAccountLinkStates() {
        return mSource.getServices()
                .flatMap(this::getAccountLinkStates)
                .doOnNext(authorizationEvent -> Log.MainUi.i(TAG, "accountLinkState : " + authorizationEvent));
    }

    public Observable<PermissionInfo> getSystemPermissions() {
        return mSource.getServices()
                .flatMap(this::getSystemPermissions)
                .doOnNext(permissionInfo -> Log.MainUi.i(TAG, "systemPermission : " + permissionInfo));
    }

    public Observable<PermissionInfo> getServicePermissions() {
        return mSource.getServices()
                .flatMap(this::getServicePermissions)
                .doOnNext(permissionInfo -> Log.MainUi.i(TAG, "servicePermission : " + permissionInfo));
    }

    /**
     * hide() returns a plain Observable, so callers cannot cast it back to the subject and push
     * values into it; requests enter only through sendCancelCapsuleRequest.
     */
    public Observable<Empty> getCancelCapsuleRequests() {
        return mCapsuleCancelSubject
                .hide()
                .doOnNext(title -> Log.MainUi.i(TAG, "cancelCapsuleRequest"));
    }

    /**
     * Delivered synchronously on the caller's thread, and only to subscribers present at that
     * moment.
     */
    public void sendCancelCapsuleRequest() {
        mCapsuleCancelSubject.onNext(Empty.INSTANCE);
    }

    /**
     * Nothing is registered until subscription; setCancellable ties the unregister call to
     * disposal, so a subscriber that is never disposed keeps its listener registered with the
     * service.
     */
    public final Observable<Empty> getCapsuleShowEvents(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onCapsuleShowNotification() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };
            // Callbacks are tied to the main looper's Handler, so the emitter is fed from that
            // context and downstream work runs there unless another scheduler is applied.
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Empty> getMdeNavigateBackEvents(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            // The listener handles no callbacks, so this stream never emits.
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
            };
            // Even though it emits nothing, a listener is still registered per subscription and
            // removed on disposal, like the others.
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Unlike the other per-service streams, this one uses an IBixbyCoreListener, because the
     * app-install callback belongs to the core listener type rather than the capsule listener
     * type.
     */
    public final Observable<AppInstallInfo> getAppInstallEvents(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCoreListener listener = new IBixbyCoreListener() {
                @Override
                public void onAppInstallNeeded(BixbyAppInstallNotification notification) {
                    // The raw notification is wrapped in an AppInstallInfo for each callback; no
                    // filtering or deduplication is done, so repeated callbacks produce repeated
                    // items.
                    emitter.onNext(new AppInstallInfo(notification));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Only the no-interpretation callback is overridden; each such notification becomes one
     * LowConfidenceInfo item.
     */
    public final Observable<LowConfidenceInfo> getLowConfidenceEvents(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onNoInterpretation(BixbyNoInterpretationNotification notification) {
                    emitter.onNext(new LowConfidenceInfo(notification));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * The AuthorizationPrompt proto is forwarded as is, without wrapping, unlike the app-install
     * and low-confidence streams.
     */
    public final Observable<AuthorizationPrompt> getAuthorizationPrompts(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onAuthorizationPrompt(AuthorizationPrompt authorizationPrompt) {
                    emitter.onNext(authorizationPrompt);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Forwards each account-link prompt unchanged; the start, complete and error phases that may
     * follow are reported on the separate account-link state stream.
     */
    public final Observable<AccountLinkPrompt> getAccountLinkPrompts(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onAccountLinkPrompt(AccountLinkPrompt accountLinkPrompt) {
                    emitter.onNext(accountLinkPrompt);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Three separate callbacks are folded into one stream by tagging each with an
     * AccountLinkState. For example, a started callback followed by an error callback yields
     * STARTED then ERROR, in callback order.
     */
    public final Observable<AuthorizationEvent> getAccountLinkStates(final IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onAccountLinkStarted() {
                    emitter.onNext(new AuthorizationEvent(AccountLinkState.STARTED));
                }

                @Override
                public void onAccountLinkComplete() {
                    emitter.onNext(new AuthorizationEvent(AccountLinkState.COMPLETED));
                }

                @Override
                public void onAccountLinkError() {
                    emitter.onNext(new AuthorizationEvent(AccountLinkState.ERROR));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Only the permission string is known for a system prompt, so the group id, capsule name and
     * display name are passed as null. For example, a callback with permission p yields
     * PermissionInfo(p, null, null, null, SYSTEM_PERMISSION_PROMPT), and consumers must handle
     * those nulls.
     */
    public final Observable<PermissionInfo> getSystemPermissions(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onSystemPermissionPromptNotification(String permission) {
                    emitter.onNext(new PermissionInfo(permission, null, null, null, SYSTEM_PERMISSION_PROMPT));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * All four callback strings are passed through in order, permission then group id, capsule
     * name and display name, with SERVICE_PERMISSION_PROMPT as the tag; any of them may be
     * whatever the service supplies, including null.
     */
    public final Observable<PermissionInfo> getServicePermissions(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onServicePermissionPromptNotification(String permission, String permissionGroupId
                        , String capsuleName, String capsuleDisplayName) {
                    emitter.onNext(new PermissionInfo(permission,permissionGroupId, capsuleName, capsuleDisplayName, SERVICE_PERMISSION_PROMPT));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
