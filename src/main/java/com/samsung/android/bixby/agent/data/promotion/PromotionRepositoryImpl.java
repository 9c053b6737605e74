/*
 * Backs PromotionRepository: it reads and writes promotion and notification rows through two DAOs,
 * starts a PromotionFetcher for the cached-plus-network promotion list, and posts goal events to
 * the notification endpoint. Events arrive through the event bus subscription made in
 * clearPending: a MessageEvent enables SMCS, and a GoalEvent is moved to the disk executor and
 * passed to sendGoalEvent, which signs in first when needed. Writes are queued on the network
 * executor or an RxJava scheduler, while boolean queries such as hasAllowedSlots and isSmcsEnabled
 * call the DAO on the caller's thread.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.GoalEvent;
import com.samsung.android.bixby.agent.common.event.bus.MessageEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;
import com.samsung.android.bixby.agent.data.promotion.api.PromotionService;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.promotion.util.PromoPrefUtils;
import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.SmcsNotificationDao;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import sdk.api2.MobileServiceSdk;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionRepositoryImpl implements PromotionRepository {
    private static final String TAG = "PromotionRepository";

    /**
     * These three fields are package-private because PromotionFetcher reads them directly for
     * executors, DAO writes and initiatePromotion.
     */
    AppExecutors appExecutors;
    BasePromotionDao promotionDao;
    SmcsDataSourceImpl smcsManager;
    private SmcsNotificationDao smcsNotificationDao;
    private Context context;

    PromotionRepositoryImpl(Context context, AppExecutors appExecutors, SmcsDataSourceImpl smcsManager,
                        SmcsNotificationDao smcsNotificationDao, BasePromotionDao promotionDao) {
        LogModule.Repository.debug(TAG, "PromotionRepository()");
        this.appExecutors = appExecutors;
        this.smcsNotificationDao = smcsNotificationDao;
        this.promotionDao = promotionDao;
        this.context = context;
        this.smcsManager = smcsManager;
    }

    /**
     * A MessageEvent enables SMCS on the calling thread, a GoalEvent goes to onShareGoalEvent, and
     * every other event type is ignored.
     */
    private void onBixbyEvent(BixbyEvent bixbyEvent) {
        if (bixbyEvent instanceof MessageEvent) {
            smcsManager.enableSmcs();
        } else if (bixbyEvent instanceof GoalEvent) {
            Optional.ofNullable(bixbyEvent)
                    .ifPresent(this::onShareGoalEvent);

        }
    }

    private void deleteAllNotifications() {
        smcsNotificationDao.deleteAll();
    }

    private void clearAllPromotions() {
        promotionDao.clearAll();
    }

    private void clearSlotDataLocal() {
        smcsNotificationDao.clearSlotData();
    }

    private void markPromotionRead(String promotionId) {
        try {
            // The current locale is passed with the id; on a full database the error is logged and
            // the read flag is not stored.
            promotionDao.setRead(promotionId, true, BixbyUtil.getBixbyLocale());
        } catch (SQLiteFullException sqException) {
            LogModule.Repository.error(TAG, sqException.getMessage());
        }
    }

    private Completable createPostNotification(GoalEvent event) {
        // buildPayload runs when this method is called, so the payload and its timestamp are fixed
        // at that moment, and a resend builds a new one.
        return getPromotionService().postNotification("bixby.voice.notification",
                NetUtils.toRequestBody(buildPayload(event)));
    }

    // Signs in to SMCS first and sends the goal event once sign-in completes.
    private void signInAndSendLog(final GoalEvent event) {
        SmcsDataSource.SmcsSignInCallback callback = new SmcsDataSource.SmcsSignInCallback() {
            @Override
            public void onFailure() {
                LogModule.Repository.error(TAG, "Sign-In failed => Cannot send utterance log to MCS");
            }

            @Override
            public void onSuccess() {
                // Re-enters sendGoalEvent, so the shop-demo, signed-in and token checks run again
                // before anything is posted.
                sendGoalEvent(event);
                LogModule.Repository.info(TAG, "Sign-In complete => send log !!");
            }
        };
        smcsManager.signIn(callback);
    }

    // Builds the SMCS notification payload from the SMCS headers and the goal event.
    private JSONObject buildPayload(GoalEvent event) {
        final String TYPE = "type";
        final String BIXBY_TYPE = "Bixby2";
        // Headers come from the notification repository, not from the smcsManager field.
        SmcsDataSource smcsDataSource = Repositories.getNotificationRepository();
        JSONObject rootObject = new JSONObject();
        JSONObject subObject = new JSONObject();
        JSONObject eventPayload = new JSONObject();
        JSONArray events = new JSONArray();
        try {
            final Map<String, String> headers = smcsDataSource.getAuthHeaders();
            // With null headers no field is set, and the empty object is still returned and
            // posted.
            if (headers != null) {
                rootObject.put("mid", headers.get("x-smcs-mid"));
                rootObject.put("dmid", headers.get("x-smcs-dmid"));
                rootObject.put("mcc", headers.get("x-smcs-mcc"));
                rootObject.put("mnc", headers.get("x-smcs-mnc"));
                rootObject.put("cc2", NetUtils.getCountryCode());
                rootObject.put("sales-cd", headers.get("x-smcs-sales-cd"));
                rootObject.put("prod", "YOUR_PRODUCT_ID");
                rootObject.put(TYPE, BIXBY_TYPE);
                rootObject.put("timestamp", System.currentTimeMillis());
                // For goal id G, label L and value V the result holds "type":"Bixby2" and
                // "events":[{"actionType":L,"action":G,"message":{"capsule-id":V}}], one event per
                // payload.
                subObject.put("actionType", event.getIdLabel());
                subObject.put("action", event.getGoalId());

                eventPayload.put("capsule-id", event.getGoalValue());
                subObject.put("message", eventPayload);

                events.put(subObject);
                rootObject.put("events", events);

            }

        } catch (JSONException e) {
            // A JSONException stops the filling, and the partly filled object is still returned.
            LogModule.Repository.error(TAG, e.toString());
        }
        return rootObject;
    }

    final PromotionService getPromotionService() {
        // The service is read from the SmcsManager singleton on every call, so after
        // SmcsManager.reset rebuilds its services the next post uses the new service.
        return SmcsManager.getInstance().getPromotionService();
    }

    private void insertNotification(SmcsNotification notification) {
        smcsNotificationDao.insert(notification);
    }

    private void handleSendError(GoalEvent event, Throwable e) {
        // The code is parsed from the throwable message; only CSIF1N1017 leads to a sign-in and
        // resend, and every error, that one included, is logged with its parsed code.
        final String errCode = NetUtils.parseResultCode(e.getMessage());
        if ("CSIF1N1017".equals(errCode)) {
            LogModule.Repository.info(TAG, "JWT token no valid -> try Sing-In again !");
            signInAndResendOnce(event);
        }
        McsUtils.logServerEvent("/prmt/v2.0/action/notifications", errCode, e.getMessage());
    }

    // Signs in again and posts the event a single time; a further error is only logged.
    private void signInAndResendOnce(final GoalEvent event) {
        smcsManager.signIn(new SmcsDataSource.SmcsSignInCallback() {
            @Override
            public void onFailure() {
                LogModule.Repository.error(TAG, "Sign-In failed => Cannot send utterance log to MCS");
            }

            @Override
            public void onSuccess() {
                // The resend bypasses sendGoalEvent, so the shop-demo and token checks are not
                // applied again.
                createPostNotification(event).subscribe(
                        () -> McsUtils.logServerEvent("/prmt/v2.0/action/notifications", "OK", "Success"),
                        throwable -> McsUtils.logServerEvent("/prmt/v2.0/action/notifications",
                                NetUtils.parseResultCode(throwable.getMessage()), throwable.getMessage()));
            }
        });
    }

    private void postGoalEvent(GoalEvent event) {
        // Thin wrapper that serves as the disk executor task in onShareGoalEvent.
        sendGoalEvent(event);
    }

    /**
     * Does nothing on a shop demo device. If not signed in, sign-in runs first and calls back
     * here. If signed in but neither the SMCS token is valid nor SMCS is ready, the event is dropped, not
     * queued.
     */
    public void sendGoalEvent(GoalEvent event) {

        if(DeviceInfoUtils.isShopDemoDevice()){
            return;
        }

        if (!smcsManager.isSignedIn()) {
            LogModule.Repository.info(TAG, "SMCS not signed in -> try Sing-In !");
            signInAndSendLog(event);
        } else {
            LogModule.Repository.debug(TAG, "SMCS already signed! -> Post goal info to SMCS!");
            if (!MobileServiceSdk.isBearerTokenValid() && !MobileServiceSdk.isInitialized()) {
                return;
            }

            // No scheduler is set here, so the subscription happens on whichever thread called,
            // such as the disk executor when the event comes from onShareGoalEvent.
            createPostNotification(event).subscribe(
                    () -> {
                        LogModule.Repository.info(TAG, "postNotification onComplete");
                        McsUtils.logServerEvent("/prmt/v2.0/action/notifications", "OK", "Success");
                    },
                    throwable -> handleSendError(event, throwable));
        }
    }

    private void onShareGoalEvent(BixbyEvent event) {
        // The cast relies on onBixbyEvent routing only GoalEvent instances here.
        GoalEvent goalEvent = (GoalEvent) event;
        LogModule.Repository.debug(TAG, "ShareGoalEvents observer : "
                + goalEvent.getGoalValue() + ", " + goalEvent.getGoalId());
        // Posting is handed to the disk executor instead of running inside the event subscriber.
        appExecutors.getDiskIO().execute(() -> postGoalEvent(goalEvent));
    }

    @Override
    public LiveData<Resource<List<Promotion>>> getPromotions() {
        // Each call builds a new PromotionFetcher, so every caller gets its own LiveData and its
        // own throttle check.
        return new PromotionFetcher(this, appExecutors, context).getResult();
    }

    @Override
    public boolean hasAllowedSlots(List<String> keys) {
        // Returns the DAO's hasMissing answer for the keys under the current locale.
        return promotionDao.hasMissing(keys, BixbyUtil.getBixbyLocale());
    }

    @Override
    public void refresh() {
        // The two deletions are queued on the network executor and may still be pending when the
        // synchronous resets below run.
        appExecutors.getNetworkIO().execute(this::deleteAllNotifications);
        appExecutors.getNetworkIO().execute(this::clearAllPromotions);
        PromoPrefUtils.clearPrefs();
        // SmcsManager.reset rebuilds the services and ends with a promotion repository onSignOut,
        // which RequestThrottle may skip as a consecutive call.
        SmcsManager.getInstance().reset();
        LogModule.Repository.info(TAG, "Smcs reset !!!");
        MobileServiceSdk.reset(context);
    }

    @Override
    public Single<SlotConfig> getSlotConfig() {
        return smcsNotificationDao.getSlotConfig();
    }

    @Override
    public boolean isSlotSetAvailable(List<String> allowedSlots) {
        // When McsUtils.isKoreaRegion is false the result is false and the DAO is not queried;
        // otherwise the DAO's hasUnread answer for these slots and the current locale is returned.
        return McsUtils.isKoreaRegion() && promotionDao.hasUnread(allowedSlots, BixbyUtil.getBixbyLocale());
    }

    @Override
    public io.reactivex.Maybe<String> observeSmcsMessage() {
        LogModule.Repository.info(TAG, "getRecallTime");
        return smcsNotificationDao.getRecallTime();
    }

    @Override
    public Completable markNotificationRead(SmcsNotification notification) {
        // fromAction defers the insert until subscription, and subscribeOn moves it to the RxJava
        // io scheduler, so an unsubscribed Completable writes nothing.
        return Completable.fromAction(() -> insertNotification(notification))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public void setPendingId(String pendingId) {
        // The promotion is marked read in a network executor task, so this method does not wait
        // for the write.
        appExecutors.getNetworkIO().execute(() -> markPromotionRead(pendingId));
    }

    @Override
    public void clearPending() {
        // Outside the main process no subscription is made; inside it, each call subscribes
        // onBixbyEvent to the event bus and the returned subscription is not kept.
        if (!CommonUtils.isMainProcess(context)) return;
        LogModule.Repository.debug(TAG, "registerOuterEventObserver");
        EventBus.getInstance().getSubject().subscribe(this::onBixbyEvent);
    }

    @Override
    public boolean isSmcsEnabled() {
        // Uses the same region short-circuit as isSlotSetAvailable, then returns the DAO's hasNew
        // answer for the current locale.
        return McsUtils.isKoreaRegion() && promotionDao.hasNew(BixbyUtil.getBixbyLocale());
    }

    @Override
    public void onSignOut() {
        LogModule.Repository.info(TAG, "resetSlotData");
        // When RequestThrottle reports a consecutive call for this key pair nothing is cleared;
        // otherwise the slot data is cleared on the network executor.
        if (RequestThrottle.isConsecutiveCall("smcs_promotion", "resetSlotData")) {
            LogModule.Repository.debug(TAG, "Consecutive call for reset slot data => canceled !!");
            return;
        }
        appExecutors.getNetworkIO().execute(this::clearSlotDataLocal);
    }

    @Override
    public io.reactivex.Maybe<List<SmcsNotification.SlotData>> getSlotData() {
        return smcsNotificationDao.getSlotData();
    }
}
