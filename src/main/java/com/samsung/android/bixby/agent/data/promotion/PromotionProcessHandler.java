/*
 * Drives the promotion menu and new-event badge. It reads the stored slot configuration, decides
 * whether the menu is open, and when due fetches notifications through MobileServiceSdk, then
 * marks them read and re-derives the badge state. Results go to the shared PromotionState as
 * "Y"/"N" strings and booleans: postValue is used from background threads and setValue from the
 * main thread. RequestThrottle keys under "smcs_promotion" gate and record server fetches and
 * token requests, and several paths reset them. Sign-in data arrives through updateSignInInfo, and
 * a sign-in error refreshes the access token, which calls updateSignInInfo again.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.common.utils.AutoDisposable;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionDeviceInfo;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;

import sdk.api2.MobileServiceSdk;
import app.net.request.ResponseCallback;

import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Every field is a final reference supplied by the caller, and all results are written to
 * PromotionState or the repository.
 */
public class PromotionProcessHandler {
    private static final String TAG = "PromotionProcessHandler";
    /**
     * Shared state that receives the menu-open flag, badge visibility, device info and sign-in
     * signals.
     */
    private final PromotionState viewModel;
    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Every dispose hook below calls release() on this object at subscription time, before the
     * stream produces anything.
     */
    private final AutoDisposable disposer;
    /**
     * Used to initialise the SDK through initSmcs, whose boolean result requestNewConfigInfo
     * checks, and to start it through startSmcs.
     */
    private final SmcsDataSourceImpl navigator;

    /**
     * Package-private, and each collaborator is stored as passed.
     */
    PromotionProcessHandler(
            Context context,
            SmcsDataSourceImpl smcsManager,
            CompositeDisposable disposables,
            AutoDisposable disposer,
            PromotionState promotionState) {
        this.context = context;
        this.navigator = smcsManager;
        this.disposables = disposables;
        this.disposer = disposer;
        this.viewModel = promotionState;
    }

    /**
     * Looked up from Repositories on each call rather than kept in a field.
     */
    private PromotionRepository getPromotionRepository() {
        return Repositories.getPromotionRepository();
    }

    /**
     * Reads serviceYN from the stored slot config on an io thread and handles it on a new thread;
     * a failed read goes to onConfigError instead.
     */
    void updateNewBadgeStatus(PromotionRepository repository) {
        LogModule.Repository.info(TAG, "updateNewBadgeStatusFromSlotConfig");
        repository.getSlotConfig()
                .subscribeOn(Schedulers.io())
                .map((SlotConfig slotConfig) -> slotConfig.serviceYN)
                .observeOn(Schedulers.newThread())
                .doOnSubscribe(this::disposeAfterSlotConfig)
                .subscribe(
                        (String serviceYN) -> updateNewBadgeFromConfig(repository, serviceYN),
                        throwable -> onConfigError(throwable)
                );
    }

    private void disposeAfterSlotConfig(Disposable disposable) {
        disposer.release();
    }

    /**
     * There are three outcomes: event menu disabled posts "N" and stops; enabled with serviceYN
     * other than "Y" posts "N" and then uses the stored recall time to decide on a refetch;
     * enabled with "Y" opens the menu and starts the SDK. serviceYN must be non-null because
     * equals is called on it.
     */
    private void updateNewBadgeFromConfig(PromotionRepository repository, String serviceYN) {
        boolean isKorea = McsUtils.isEventMenuEnabled();
        LogModule.Repository.debug(TAG, "Event menu : " + isKorea);
        if (!isKorea || !serviceYN.equals("Y")) {
            viewModel.getPromotionMenuOpen().postValue("N");
            if (isKorea) {
                // A stored recall time decides the fetch, and completion falls back to a recall of
                // 0 hours. Read errors are only logged.
                disposables.add(repository.observeSmcsMessage()
                        .doOnSubscribe(this::disposeAfterRecallCheck)
                        .subscribe(
                                this::fetchSlotConfigFromRecall,
                                throwable -> LogModule.Repository.error(TAG, "Reading recall time from DB error"),
                                this::fetchSlotConfigNow
                        ));
            }
        } else {
            viewModel.getPromotionMenuOpen().postValue("Y");
            LogModule.Repository.info(TAG, "Promotion menu open");
            navigator.startSmcs();
        }
    }

    private void disposeAfterRecallCheck(Disposable disposable) {
        disposer.release();
    }

    /**
     * A recall of 0 hours makes the fetch due as soon as the stored check time lies in the past.
     */
    private void fetchSlotConfigNow() {
        fetchSlotConfig("0");
    }

    private void fetchSlotConfigFromRecall(String recallTime) {
        fetchSlotConfig(recallTime);
    }

    /**
     * When the fetch is not due, sign-in is reported as aborted instead of contacting the server.
     */
    private void fetchSlotConfig(String recallTime) {
        LogModule.Repository.debug(TAG, "fetchSlotConfig() - " + recallTime);
        if (this.isFetchDue(recallTime)) {
            this.fetchNotificationInfo(false);
        } else {
            LogModule.Repository.debug(TAG, "Not time to fetch Slot Config");
            this.viewModel.getSignInSubjects().notifySignInAborted();
        }
    }

    // recall time is given in hours
    private boolean isFetchDue(String autoCheckTime) {
        // Example: "6" gives 6 × 3600 × 1000 = 21,600,000 ms, so a fetch is due only after more
        // than six hours past the stored check time. A non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        long recallMs = Long.parseLong(autoCheckTime) * 3600 * 1000L;
        // The left clock read happens before getCountryCheckTime runs. When no time is stored, its
        // default of the current time is never earlier, so the result is false.
        return System.currentTimeMillis() > (getCountryCheckTime() + recallMs);
    }

    private long getCountryCheckTime() {
        return PreferenceHelper.getLong(
                "smcs_promotion",
                "checkPromotionCountry_lastFetchedTime",
                System.currentTimeMillis());
    }

    /**
     * With the event menu enabled, a failed slot-config read clears the new-event throttle time
     * and goes straight to the server. With it disabled, the menu is closed and sign-in aborted.
     */
    private void onConfigError(Throwable throwable) {
        if (!McsUtils.isEventMenuEnabled()) {
            this.viewModel.getPromotionMenuOpen().postValue("N");
            LogModule.Repository.debug(TAG, "Promotion Menu Open => N");
            this.viewModel.getSignInSubjects().notifySignInAborted();
        } else {
            LogModule.Repository.error(TAG, "No config info in DB -> fetch Config from Server");
            RequestThrottle.resetFetchTime("smcs_promotion",
                    "promotion_new_event_timer");
            this.fetchNotificationInfo(false);
        }
    }

    /**
     * The subscription is not added to disposables, and errors are only logged.
     */
    void fetchNotificationInfo(boolean isLocaleUpdated) {
        this.requestNewConfigInfo(isLocaleUpdated).subscribe(
                () -> LogModule.Repository.debug(TAG, "Get notification info"),
                throwable -> LogModule.Repository.error(TAG, throwable.getMessage()));
    }

    /**
     * Each SaInfo from the stream rebuilds device info, and a stream error triggers a token
     * refresh. A successful refresh calls this again, adding another subscription to disposables.
     */
    void updateSignInInfo() {
        LogModule.Repository.info(TAG, "signInInfoUpdate");
        Disposable signInInfoUpdateDisposable = this.viewModel.getSignInSubjects()
                .getSaInfoStream()
                .doOnSubscribe((Disposable disposable) -> this.disposeAfterSignIn(disposable))
                .subscribe(this::onSignInInfoReceived, throwable -> this.onSignInError(throwable));
        this.disposables.add(signInInfoUpdateDisposable);
    }

    private void onSignInError(Throwable throwable) {
        LogModule.Repository.error(TAG, throwable.getMessage());
        // A sign-in error triggers a token refresh, and a successful refresh calls
        // updateSignInInfo again. the consecutive-call check is what stops repeated rounds.
        this.refreshAccessToken();
    }

    private void disposeAfterSignIn(Disposable disposable) {
        disposer.release();
    }

    /**
     * Device info is set and the SDK initialised if needed before true is pushed to the token
     * subject.
     */
    private void onSignInInfoReceived(SaInfo signInInfo) {
        this.viewModel.setDeviceInfo(new PromotionDeviceInfo(this.context, signInInfo));
        LogModule.Repository.info(TAG, "mSignInInfo was created");
        if (!MobileServiceSdk.isInitialized()) {
            this.navigator.initSmcs();
        }

        this.viewModel.getSignInSubjects().getTokenSubject().onNext(true);
    }

    Completable requestNewConfigInfo(boolean isLocaleUpdated) {
        LogModule.Repository.info(TAG, "requestNewConfigurationInfo()");
        // The request proceeds only when the event menu is enabled and
        // RequestThrottle.shouldSkipFetchFromServer returns true for the new-event timer key.
        // Every other case completes at once, so callers chained on completion still run.
        if (!McsUtils.isEventMenuEnabled() || !RequestThrottle.shouldSkipFetchFromServer("smcs_promotion", "promotion_new_event_timer", isLocaleUpdated)) {
            LogModule.Repository.info(TAG, "request Notification canceled !!");
            return Completable.complete();
        } else if (MobileServiceSdk.isInitialized() || this.navigator.initSmcs()) {
            McsUtils.prepareRequest(this.context);
            McsUtils.prepareRequestHeaders(this.context);
            // Request preparation runs now, but the network call inside Completable.create runs
            // only when the returned Completable is subscribed.
            return Completable.create(this::requestSmcsNotification);
        } else {
            LogModule.Repository.error(TAG, "Smcs initialization failed -> requestNewConfigurationInfo canceled !!");
            // On init failure, the throttle time for this key is reset before the error is
            // returned.
            RequestThrottle.resetFetchTime("smcs_promotion",
                    "promotion_new_event_timer");
            return Completable.error(new Throwable("Smcs initialization failed"));
        }
    }

    private void requestSmcsNotification(CompletableEmitter e) {
        // the response is handled on a new thread
        ResponseCallback callback = (r, t) -> new Thread(() -> {
            if ("OK".equals(r.getResultCode())) {
                LogModule.Repository.info(TAG, "Fetch promotion notification success !!");
                this.handleNotificationsResult((String) r.getData());
                RequestThrottle.recordFetchTime(
                        "smcs_promotion",
                        "promotion_new_event_timer");
                e.onComplete();
            } else {
                String resultCode = r.getResultCode();
                LogModule.Repository.error(TAG, "Notification Req. failed !! - " + resultCode);
                e.onError(new Throwable("Notification Req. failed !! - " + resultCode));
            }
            // Logged for every result, after the emitter has already been signalled.
            McsUtils.logApiResult("/contents/v1.0/noti/notifications", r.getResultCode(), r.getResultMessage());
        }).start();

        LogModule.Repository.info(TAG, "request Smcs notification");
        // The since-time comes from getEventListLastFetchedTime, and the remaining arguments are
        // fixed values.
        MobileServiceSdk.getNotifications(this.context, this.getEventListLastFetchedTime(), 0L, null, "01", callback);
    }

    // stored event list fetch time, or 7 days before now when none is stored
    private long getEventListLastFetchedTime() {
        // A stored value of 0 or less is replaced by now minus 7 × 24 × 3600 × 1000 = 604,800,000
        // ms, asking for the last seven days.
        return Optional.of(PreferenceHelper.getLong(
                "smcs_promotion",
                "promotion_fetch_event_list_timer_lastFetchedTime"))
                .map(l -> l > 0 ? l : System.currentTimeMillis() - (7 * 24 * 3600 * 1000L))
                .orElse(null);
    }

    void handleNotificationsResult(String promotionInfoJson) {
        LogModule.Repository.info(TAG, "handleGetNotificationsResult()");
        LogModule.Repository.info(TAG, promotionInfoJson);

        SmcsNotification smcsNotification = McsUtils.parseNotification(promotionInfoJson);
        // A null parse result stores nothing and only logs an error.
        if (smcsNotification != null) {
            // A parsed notification clears the new-event throttle time and is marked read, and
            // refreshPromotions runs when that completes.
            RequestThrottle.resetFetchTime("smcs_promotion", "promotion_new_event_timer");
            this.getPromotionRepository()
                    .markNotificationRead(smcsNotification)
                    .subscribe(this::refreshPromotions);
            // Maybe.fromCallable completes empty when slotConfig is null, so handleServiceYN is
            // skipped then. A missing serviceYN maps to "N", which closes the menu.
            this.disposables.add(Maybe
                    .fromCallable(() -> smcsNotification.slotConfig)
                    .observeOn(Schedulers.io())
                    .map(slotConfig -> {
                        if (slotConfig != null && slotConfig.serviceYN != null) {
                            return slotConfig.serviceYN;
                        }
                        return "N";
                    })
                    .doOnSubscribe(this::disposeAfterNotification)
                    .doFinally(() -> this.subscribeSlotData(smcsNotification))
                    .subscribe(
                            this::handleServiceYN,
                            throwable -> LogModule.Repository.error(TAG, throwable.getMessage())
                    ));
        } else {
            LogModule.Repository.error(TAG, "Abnormal notice configuration format");
        }
    }

    /**
     * With "Y" the menu opens, and the SDK is started only when isJwtUpToDate returns false. Any
     * other value closes the menu and reports sign-in aborted.
     */
    private void handleServiceYN(String serviceYN) {
        if ("Y".equals(serviceYN)) {
            this.viewModel.getPromotionMenuOpen().postValue("Y");
            if (!this.isJwtUpToDate()) {
                LogModule.Repository.info(TAG, "Jwt token should be updated => Start Smcs !");
                this.navigator.startSmcs();
            }
        } else {
            this.viewModel.getPromotionMenuOpen().postValue("N");
            this.viewModel.getSignInSubjects().notifySignInAborted();
        }
    }

    private void disposeAfterNotification(Disposable disposable) {
        disposer.release();
    }

    private void subscribeSlotData(SmcsNotification smcsNotification) {
        // Non-empty slot data marks the notification read again and triggers another
        // refreshPromotions. slotData must be non-null here.
        if (smcsNotification.slotData.size() > 0) {
            disposables.add(this.getPromotionRepository()
                    .markNotificationRead(smcsNotification)
                    .subscribe(this::refreshPromotions));
        }
    }

    /**
     * Initialises the SDK first if needed so the bearer token can be read. Returns true only when
     * that token is valid and PromotionState reports not enabled for this context.
     */
    boolean isJwtUpToDate() {
        if (!MobileServiceSdk.isInitialized()) {
            this.navigator.initSmcs();
        }
        return MobileServiceSdk.isTokenValid(MobileServiceSdk.fetchBearerToken(this.context))
                && !this.viewModel.isEnabled(this.context);
    }

    void refreshAccessToken() {
        // skip consecutive token requests
        if (RequestThrottle.isConsecutiveCall("smcs_promotion", "requestToken")) {
            LogModule.Repository.debug(TAG, "Consecutive requestToken was canceled.");
        } else {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onResult() {
                    LogModule.Repository.info(TAG, "Access token refreshed");
                    RequestThrottle.clearRequestTime("smcs_promotion", "requestToken");
                    updateSignInInfo();
                }

                @Override
                public void onError(int errorCode) {
                    LogModule.Repository.error(TAG, "Access token refresh failed");
                }
            });
        }
    }

    /**
     * Updates the badge from the SMCS state, then requests new configuration
     * and checks the stored slot data for new events.
     */
    void refreshPromotions() {
        // isSmcsEnabled is read on an io thread, and its result is delivered to onBadgeStatus on
        // the main thread.
        Single.fromCallable(this.getPromotionRepository()::isSmcsEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disposeAfterAccessToken)
                .subscribe(this::onBadgeStatus, throwable -> LogModule.Repository.error(TAG, throwable.getMessage()));
        // smcs configurations
        this.requestNewConfigInfo(false).subscribe(
                this::fetchSlotList,
                throwable -> LogModule.Repository.error(TAG, throwable.getMessage()));
    }

    /**
     * The slot-data stream runs on io with no observeOn, so onNewEvents runs off the main thread;
     * completion without data only logs.
     */
    private void fetchSlotList() {
        this.disposables.add(
                this.getPromotionRepository().getSlotData()
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(this::disposeAfterSlotFetch)
                        .map(this::collectNewBadgeIds)
                        .subscribe(
                                this::onNewEvents,
                                throwable -> LogModule.Repository.error(TAG, throwable.getMessage()),
                                () -> LogModule.Repository.debug(TAG, "No slot data from DB")
                        )
        );
    }

    private List collectNewBadgeIds(List<SmcsNotification.SlotData> slotData) {
        LogModule.Repository.debug(TAG, "List data size : " + slotData.size());
        // Raw list of promotion ids that pass isNewBadgeCandidate.
        List newBadgeIds = new ArrayList();
        List<Promotion> slots = this.convertSlotData(slotData);
        LogModule.Repository.debug(TAG, "Slot data size : " + slots.size());

        // One timestamp is used for the whole pass, so every promotion is judged against the same
        // instant.
        long now = System.currentTimeMillis();
        for (Promotion promotion : slots) {
            if (promotion.isNewBadgeCandidate(now)) {
                newBadgeIds.add(promotion.getId());
            }
        }

        return newBadgeIds;
    }

    private void onNewEvents(List newBadgeIds) {
        LogModule.Repository.debug(TAG, "==== NEW EVENTS =====");
        newBadgeIds.forEach(o -> LogModule.Repository.debug(TAG, (String) o));

        // The badge is shown only for a non-empty id list that the repository accepts. The
        // event-list throttle time is also reset when isSlotSetAvailable holds.
        if (newBadgeIds.size() > 0
                && this.getPromotionRepository().hasAllowedSlots(newBadgeIds)) {
            LogModule.Repository.debug(TAG, "New data exist to show badge !!");
            if (this.getPromotionRepository().isSlotSetAvailable(newBadgeIds)) {
                RequestThrottle.resetFetchTime("smcs_promotion", "promotion_fetch_event_list_timer");
            }
            // This method is reached on an io thread, so setting the badge is moved to the main
            // thread through subscribeOn.
            Completable.fromAction(this::publishBadgeVisible).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    private void publishBadgeVisible() {
        this.viewModel.getNewBadgeVisible().setValue(true);
    }

    private void onBadgeStatus(Boolean visible) {
        LogModule.Repository.debug(TAG, "V : " + visible);
        this.viewModel.getNewBadgeVisible().setValue(visible);
    }


    /**
     * Null input gives an empty list, and only slots whose displayYN is "Y" are kept. Example:
     * startDate "120" becomes "120000"; a non-numeric date throws NumberFormatException and fails
     * the stream.
     */
    private List<Promotion> convertSlotData(List<SmcsNotification.SlotData> slotData) {
        List<Promotion> promotions = new ArrayList<>();
        if (slotData != null) {
            LogModule.Repository.debug(TAG, "Slot data size : " + slotData.size());
            for (SmcsNotification.SlotData data : slotData) {
                if ("Y".equals(data.getDisplayYN())) {
                    Promotion promotion = new Promotion();
                    promotion.setId(data.getId());
                    // dates arrive in seconds
                    promotion.setStartDate(String.valueOf(Long.parseLong(data.getStartDate()) * 1000));
                    promotion.setEndDate(String.valueOf(Long.parseLong(data.getEndDate()) * 1000));
                    promotion.setTitle(data.getTitle());
                    promotion.setImgUrl(data.getThumbnail());
                    promotion.setLink(data.getLink());
                    // Every converted promotion carries "N", whatever the source slot held.
                    promotion.setDisplayYN("N");
                    promotions.add(promotion);
                }
            }
        }
        return promotions;
    }

    private void disposeAfterSlotFetch(Disposable disposable) {
        disposer.release();
    }

    /**
     * Attached to the badge-status read in refreshPromotions.
     */
    private void disposeAfterAccessToken(Disposable disposable) {
        disposer.release();
    }

}
