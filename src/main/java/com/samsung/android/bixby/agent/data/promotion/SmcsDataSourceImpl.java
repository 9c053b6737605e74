/*
 * Drives sign-in to the promotion service and the promotion-menu flag. The constructor wires one
 * shared PromotionState, one CompositeDisposable and its AutoDisposable wrapper into a
 * PromotionProcessHandler. Only in the main process, on non-demo devices, does it go on to watch
 * the sign-out subject and clear subscriptions on event-bus signals. Sign-in runs startSmcs,
 * processSignInSmcs, signInSmcs and then requestSmcsSignIn, with initSmcs configuring the SDK
 * first and handleSignInResult consuming the reply on a new thread. Outcomes flow back through the
 * sign-in subjects, and signIn forwards the first result to its callback.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import com.samsung.android.bixby.agent.common.event.bus.EventBusUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;
import com.samsung.android.bixby.agent.data.common.utils.AutoDisposable;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionDeviceInfo;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.promotion.util.PromoPrefUtils;

import io.reactivex.disposables.CompositeDisposable;

import sdk.api2.MobileServiceSdk;
import app.net.request.ApiResponse;
import app.net.request.ResponseCallback;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class SmcsDataSourceImpl implements SmcsDataSource {
    private Context context;
    /**
     * Holds every subscription this class keeps except the sign-out one; clear() and the event-bus
     * callback empty it, and it accepts new subscriptions afterwards.
     */
    private CompositeDisposable disposables;
    /**
     * Wraps disposables; each doOnSubscribe hook in this class calls release() on it as a new
     * subscription starts.
     */
    private AutoDisposable promotionStore;
    /**
     * Shared with smcsController; carries the device info, the enabled mark, the sign-in subjects
     * and the menu-open value.
     */
    private PromotionState smcsState;
    private PromotionProcessHandler smcsController;
    /**
     * Access-token refreshes still allowed after a "CMN2N2001" sign-in failure. It is reset to 1
     * on every processSignInSmcs run, so each run allows one refresh.
     */
    private int retryCount = 1;
    /**
     * Fields are built before the process and demo checks, so the public methods have non-null
     * collaborators even when creation stops early, though then nothing is subscribed.
     */
    public SmcsDataSourceImpl(Context context) {
        LogModule.Repository.debug("SmcsManager", "SmcsManager()");
        this.context = context;
        this.disposables = new CompositeDisposable();
        promotionStore = new AutoDisposable(disposables);
        smcsState = new PromotionState();
        smcsController = new PromotionProcessHandler(this.context, this, disposables, promotionStore, smcsState);

        if (!CommonUtils.isMainProcess(context) || DeviceInfoUtils.isShopDemoDevice()) {
            LogModule.Repository.debug("SmcsManager", "Invalid process or mode => abort creation");
            return;
        }

        // getLastFetchedTime falls back to the current time, so a missing preference still passes;
        // only a stored 0 ends setup here, skipping checkPromotionCountry and the event-bus
        // observer.
        long lastFetchedTime = getLastFetchedTime();
        if (lastFetchedTime != 0L) {
            smcsController.updateSignInInfo();
        }
        else {
            LogModule.Repository.debug("SmcsManager", "Ignore promotion initializing");
            return;
        }

        checkPromotionCountry();
        registerOuterEventObserver();
    }

    /**
     * Each event-bus callback schedules disposables.clear() 500 ms later; this also cancels the
     * token-subject subscription, so the next processSignInSmcs finds no observers and subscribes
     * again.
     */
    private void registerOuterEventObserver() {
        LogModule.Repository.info("SmcsManager", "registerOuterEventObserver()");
        EventBusUtils.subscribeBackground(() -> {
            disposables.add(io.reactivex.Completable.complete()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(() -> clearDisposables()));
        });
    }

    /**
     * Returns false without calling the SDK when called again inside the throttle window or when
     * initSmcs fails; otherwise returns what requestSignin returns. A true initSmcs means device
     * info was present when it checked, which is why info is read only after it.
     */
    private boolean requestSmcsSignIn(ResponseCallback responseCallback) {
        if (RequestThrottle.isConsecutiveCall("smcs_promotion", "requestSmcsSignIn")) {
            LogModule.Repository.info("SmcsManager", "Consecutive requestSmcsSignIn canceled !!");
            return false;
        }
        if (!initSmcs()) {
            LogModule.Repository.info("SmcsManager", "Smcs not initialized => requestSmcsSignIn canceled !!");
            return false;
        }
        LogModule.Repository.info("SmcsManager", "requestSmcsSignIn()");

        // Get SignInInfo
        PromotionDeviceInfo info = smcsState.getDeviceInfo();
        LogModule.Repository.debug("SmcsManager", "SignInInfo : " + info.toString());

        return MobileServiceSdk.requestSignin(context,
                info.appId,
                info.authToken,
                info.userId,
                                "",
                info.apiServerUrl,
                info.gcmRegId,
                info.sppRegId,
                info.phoneNumber,
                info.serviceDid,
                info.physicalDeviceAddress,
                                "N",
                                responseCallback);
    }

    /**
     * Marks that a new sign-in is due (PromotionState enabled), then reloads the sign-in info.
     */
    public void enableSmcs() {
        smcsState.setEnabled(true);
        smcsController.updateSignInInfo();
    }

    private void signInSmcs() {
        LogModule.Repository.debug("SmcsManager", "signInSmcs()");

        // A current JWT skips the network call but still sends the completion signal to
        // subscribers of the sign-in subjects.
        if (smcsController.isJwtUpToDate()) {
            LogModule.Repository.info("SmcsManager", "Already Signed-in..Ignore signInSmcs() !!");
            smcsState.getSignInSubjects()
                    .notifySignInComplete();
            return;
        }
        // A false return is only logged; no retry is scheduled here.
        if (!requestSmcsSignIn((response, results) -> {
            // The sign-in result is handled off the callback thread
            Runnable runnable = () -> handleSignInResult(response);
            new Thread(runnable).start();
        })) {
            LogModule.Repository.debug("SmcsManager", "Sign-in request aborted");
        }
    }

    public void startSmcs() {
        LogModule.Repository.debug("SmcsManager", "startSmcs()");

        // With cached account info and a valid token, sign-in starts at once; otherwise a token is
        // requested, and its arrival starts processSignInSmcs while the token value itself is
        // ignored. That request is held in disposables, so clear() cancels it.
        if (SaHelper.getSaInfo() != null && SaHelper.isTokenValid()) {
            processSignInSmcs();
        }
        else {
            disposables.add(SaHelper.requestSaTokenObservable()
                    .subscribe((saToken) -> onAccountInfoLoaded(saToken)));
        }
    }

    private void processSignInSmcs() {
        LogModule.Repository.info("SmcsManager", "processSignInSmcs()");
        // The signInSubject subscription is added only when it has no observers yet. Every value it
        // emits calls signInSmcs again.
        if (!smcsState.getSignInSubjects()
                .getTokenSubject()
                .hasObservers()) {
            disposables.add(smcsState.getSignInSubjects()
                    .getTokenSubject()
                    .doOnSubscribe(entity -> onSignInStatusEvent(entity))
                    .subscribe(signedIn -> onSignInCheckResult(signedIn)));
        }
        retryCount = 1;
        // The observer above is attached before these checks, so it stays in place even when this
        // run stops early.
        if (SaHelper.getSaInfo() == null) {
            LogModule.Repository.debug("SmcsManager", "Samsung Account Info is null => startSmcs canceled !!");
            return;
        }
        if (!initSmcs()) {
            LogModule.Repository.debug("SmcsManager", "Smcs not initialized=> startSmcs canceled !!");
            return;
        }
        // Already signed in: completion is signalled and notification info is fetched instead of
        // signing in again.
        if (smcsController.isJwtUpToDate()) {
            LogModule.Repository.info("SmcsManager", "Already Signed in => only check Promotion Country");
            smcsState.getSignInSubjects()
                    .notifySignInComplete();
            smcsController.fetchNotificationInfo(false);
            return;
        }

        // The SDK cache is cleared at most once, tracked by a persisted flag, before the first
        // real sign-in attempt.
        if (!PromoPrefUtils.isVolleyCacheCleared()) {
            MobileServiceSdk.clearCache(context);
            PromoPrefUtils.markVolleyCacheCleared();
        }
        signInSmcs();
    }

    /**
     * Any value, true or false, triggers another sign-in attempt, so the false that clearSignIn
     * emits also reaches signInSmcs.
     */
    private void onSignInCheckResult(Boolean signedIn) {
        signInSmcs();
    }

    private void onSignInStatusEvent(io.reactivex.disposables.Disposable entity) {
        promotionStore.release();
    }

    private void onAccountInfoLoaded(String saToken) {
        processSignInSmcs();
    }

    /**
     * With no device info loaded yet, asks the controller to reload sign-in info and returns
     * false, so a later call can succeed; otherwise returns the SDK init result built from device,
     * locale and network values.
     */
    @Override
    public boolean initSmcs() {
        LogModule.Repository.info("SmcsManager", "initSmcs()");
        return Optional.ofNullable(smcsState.getDeviceInfo())
                .map(info -> MobileServiceSdk.init(McsUtils.getServerUrl(),
                        info.appKey,
                        NetUtils.getCountryCode(),
                        PackageUtils.getOwnVersionName(),
                        McsUtils.getDeviceSerial(context),
                        McsUtils.getDeviceId(context),
                        DeviceInfoUtils.getSalesCode(),
                        String.valueOf(ProvisionDataManager.getServiceIdIssuedTime()),
                        NetUtils.getLocale(),
                        NetUtils.getCountryCodeOrOperator(context),
                        DeviceInfoUtils.getMncFromSim(context)))
                .orElseGet(() -> {
                    smcsController.updateSignInInfo();
                    return false;
                });
    }


    @Override
    public Map<String, String> getAuthHeaders() {
        return PromoPrefUtils.getAuthHeaders();
    }

    /**
     * CompositeDisposable.clear disposes the held subscriptions but keeps the container usable,
     * unlike dispose().
     */
    @Override
    public void clear() {
        disposables.clear();
    }

    /**
     * Skipped for unprovisioned or demo devices and for repeat calls inside the throttle window;
     * otherwise the controller updates the new-badge status from the shared repository.
     */
    @Override
    public void initiatePromotion() {
        if (!ProvisionDataManager.hasProvisionString() || DeviceInfoUtils.isShopDemoDevice()) {
            return;
        }
        if (RequestThrottle.isConsecutiveCall("smcs_promotion", "initiatePromotion")) {
            LogModule.Repository.info("SmcsManager", "consecutive call for initiatePromotion");
            return;
        }
        LogModule.Repository.debug("SmcsManager", "initiatePromotion()");
        PromotionRepository promotionRepository = Repositories.getPromotionRepository();

        smcsController.updateNewBadgeStatus(promotionRepository);
    }

    @Override
    public boolean isSignedIn() {
        return smcsController.isJwtUpToDate();
    }

    @Override
    public void refresh() {
        smcsController.updateSignInInfo();
    }

    @Override
    public void reset() {
        MobileServiceSdk.reset(context);
    }

    /**
     * initiatePromotion runs on an io thread. The callback is not driven by this Completable but
     * by the sign-in result observer that doOnSubscribe attaches when the chain is subscribed.
     */
    @Override
    public void signIn(SmcsSignInCallback callback) {
        io.reactivex.Completable.fromAction(this::initiatePromotion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> observeSignInStatus(callback, disposable))
                .subscribe();
    }

    /**
     * take(1) delivers only the first result after subscribing, and notifySignInResult then resets
     * it, so each signIn call gets one answer.
     */
    private void observeSignInStatus(SmcsSignInCallback callback, io.reactivex.disposables.Disposable disposable) {
        disposables.add(smcsState.getSignInSubjects()
                .getSignInResultSubject()
                .take(1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(menuDisposable -> onMenuStateEvent(menuDisposable))
                .subscribe(signedIn -> notifySignInResult(callback, signedIn)));
    }

    /**
     * Every boolean from the sign-out subject recomputes the menu flag through
     * observePromotionMenu. This subscription is not added to disposables, so clear() does not end
     * it.
     */
    private void checkPromotionCountry() {
        smcsState.getSignInSubjects()
                .getSignOutSubject()
                .doOnSubscribe(entity -> onPromotionCountryEvent(entity))
                .subscribe(enabled -> observePromotionMenu(enabled));
    }

    private void onPromotionCountryEvent(io.reactivex.disposables.Disposable entity) {
        promotionStore.release();
    }

    private void onMenuStateEvent(io.reactivex.disposables.Disposable entity) {
        promotionStore.release();
    }

    /**
     * The callback runs on the main thread, set by the observeOn above, before the stored result
     * is reset.
     */
    private void notifySignInResult(SmcsSignInCallback callback, Boolean signedIn) {
        if (signedIn) {
            LogModule.Repository.info("SmcsManager", "MCS sign-in complete !!");
            callback.onSuccess();
        }
        else {
            LogModule.Repository.info("SmcsManager", "MCS sign-in aborted!!");
            callback.onFailure();
        }
        smcsState.getSignInSubjects()
                .resetSignInResult();
    }

    /**
     * Reads the slot config on an io thread and combines its serviceYN with enabled: enabled=true
     * with "Y" posts "Y", enabled=true with "N" posts "N", and enabled=false posts "N" whatever
     * the config says.
     */
    private void observePromotionMenu(Boolean enabled) {
        PromotionRepository promotionRepository = Repositories.getPromotionRepository();
        disposables.add(promotionRepository.getSlotConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(config -> config.serviceYN)
                .doOnSubscribe(entity -> onServiceYnEvent(entity))
                .subscribe(menuOpen -> handlePromotionMenuOpen(enabled, menuOpen),
                        error -> onPromotionMenuError(enabled, error)));
    }

    private void onServiceYnEvent(io.reactivex.disposables.Disposable entity) {
        promotionStore.release();
    }

    private void handlePromotionMenuOpen(Boolean enabled, String menuOpen) {
        // Calling equals on the literal makes a null serviceYN count as "N" rather than throwing.
        if (enabled && "Y".equals(menuOpen)) {
            smcsState.getPromotionMenuOpen().postValue("Y");
            LogModule.Repository.info("SmcsManager", "Promotion Menu Open => Y");
        }
        else {
            smcsState.getPromotionMenuOpen().postValue("N");
            LogModule.Repository.info("SmcsManager", "Promotion Menu Open => N");
        }
    }

    /**
     * Emitting false on the token subject on the main thread reaches onSignInCheckResult once
     * processSignInSmcs has subscribed, and that starts signInSmcs again.
     */
    @Override
    public void clearSignIn() {
        io.reactivex.Completable.fromAction(() -> resetSignInFlag())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::releasePromotionStore)
                .subscribe();
    }

    private void resetSignInFlag() {
        smcsState.getSignInSubjects().getTokenSubject()
                .onNext(false);
    }

    private void releasePromotionStore(io.reactivex.disposables.Disposable entity1) {
        promotionStore.release();
    }

    /**
     * With no stored value this returns roughly the current time, a non-zero number; only an
     * explicitly stored 0 returns 0.
     */
    private long getLastFetchedTime() {
        return PreferenceHelper.getLong("smcs_promotion", "checkPromotionCountry_lastFetchedTime", System.currentTimeMillis());
    }

    private void clearDisposables() {
        disposables.clear();
    }

    /**
     * When the config read fails, the flag follows enabled alone: true posts "Y", false posts "N".
     */
    private void onPromotionMenuError(Boolean enabled, Throwable error) {
        if (enabled) {
            smcsState.getPromotionMenuOpen().postValue("Y");
            LogModule.Repository.info("SmcsManager", "Promotion Menu Open => Y");
        }
        else {
            smcsState.getPromotionMenuOpen().postValue("N");
            LogModule.Repository.info("SmcsManager", "Promotion Menu Open => N");
        }
    }

    private void handleSignInResult(ApiResponse response) {
        // Runs on the thread started in signInSmcs. On "OK" the header info is saved, the enabled
        // mark set by enableSmcs is cleared, and completion is signalled.
        if ("OK".equals(response.getResultCode())) {
            LogModule.Repository.info("SmcsManager", "======> SMCS Sign-In SUCCESS !! <=====");
            McsUtils.saveHeaderInfo(context);
            smcsState.setEnabled(false);
            smcsState.getSignInSubjects()
                    .notifySignInComplete();
        }
        else {
            String result = response.getResultCode();
            // retryCount starts each run at 1, so the first "CMN2N2001" in a run refreshes the
            // access token and drops the count to 0, and a second one is only logged. "CMN1N4004"
            // instead resets the stored account device id.
            if ("CMN2N2001".equals(result)) {
                if (retryCount > 0) {
                    smcsController.refreshAccessToken();
                    retryCount--;
                }
            }
            else if ("CMN1N4004".equals(result)) {
                PromoPrefUtils.resetSaDeviceId();
            }
            LogModule.Repository.error("SmcsManager", "FAILED : " + result);
        }
        // Every outcome, success or failure, is reported to logServerEvent with its code and
        // message.
        McsUtils.logServerEvent("/contents/v1.0/users/signin", response.getResultCode(), response.getResultMessage());
    }

    @Override
    public void sendPromotionNotification(String title, String message) {
        LogModule.Repository.debug("SmcsManager", "sendPromotionNotification");
        // A new notifier is created on each call; nothing is kept between notifications.
        PromotionPushNotifier notification = new PromotionPushNotifier(context);
        notification.showNotification(title, message);
    }
}
