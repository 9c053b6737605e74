/*
 * Loads transaction capsules for one id and turns each into a TransactionItem with a "RUN"
 * callback. loadTransactions subscribes to TransactionActivityLoader. On success the items go to
 * the inherited marketItems, on failure onSyncFailed runs, and onCleared disposes the
 * subscription. Running an item broadcasts a capsule transaction intent inside this app's package
 * and sends a screen event.
 */
package com.samsung.android.bixby.assistanthome.marketplace.transaction;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.Anonymizer;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.base.MarketBaseViewModel;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleInfo;
import com.samsung.android.bixby.companion.marketplace.capsule.TransactionActivityLoader;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class TransactionViewModel extends MarketBaseViewModel {

    /**
     * Stays null until loadTransactions runs. Only the latest subscription is kept, and onCleared
     * releases that one.
     */
    private Disposable subscription;

    public TransactionViewModel(Application application) {
        super(application);
    }

    /**
     * Only anonymized forms of layoutId and requestId go to the log; capsuleId is logged as is.
     */
    private static void startTransActivity(Context context, String capsuleId, String layoutId, String requestId,
                                           String utterance) {
        LogModule.AssiHome.info("TransactionCompanionViewModel", "startTransActivityView() : CapsuleId ["
                + capsuleId + "] LayoutId[" + Anonymizer.anonymize(layoutId) + "] RequestId[" + Anonymizer
                .anonymize(requestId) + "]");
        // subscribeOn(mainThread) sends the broadcast on the Android main thread whatever thread
        // calls this. subscribe() takes no error consumer, so a failure in the action reaches
        // RxJava's global error handler.
        Completable.fromAction(() -> {
            Intent table_peek = new Intent("com.samsung.android.bixby.agent.intent.action.CAPSULE_TRANSACTION");
            table_peek.setPackage(context.getPackageName());
            table_peek.setAction("com.samsung.android.bixby.agent.intent.action.CAPSULE_TRANSACTION");
            table_peek.putExtra("CapsuleId", capsuleId);
            table_peek.putExtra("RefId", layoutId);
            table_peek.putExtra("RequestId", requestId);
            table_peek.putExtra("DialogMessage", utterance);
            context.sendBroadcast(table_peek);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Building the consumer does nothing by itself. The broadcast and the screen event run only
     * later, inside AssistantHomeUtils.runIfNetworkAvailable, with the context that call passes
     * in.
     */
    private androidx.core.util.Consumer<Context> openCapsuleAction(CapsuleInfo capsuleInfo) {
        return c -> AssistantHomeUtils.runIfNetworkAvailable(c, context -> {
            startTransActivity(context, capsuleInfo.getDescription(), capsuleInfo.getCapsuleId(), capsuleInfo
                    .getDisplayName(), context.getString(StringResources.assi_home_activity_message_from_detail));
            Map<String, String> extras = new HashMap<>();
            extras.put("CapsuleName", capsuleInfo.getIconUrl());
            extras.put("Title", capsuleInfo.getVersion());
            new SmartThingsFeatureFactory().getScreenEventListener().sendScreenEvent("472", "4605", extras);
        });
    }

    private void runCapsule(TransactionItem item) {
        // The callback is stored under "RUN", so triggering that key on the item later runs
        // openCapsuleAction for the item's own CapsuleInfo.
        item.registerCallback("RUN", openCapsuleAction(item.getValue()));
    }

    private void onCapsulesLoaded(List<CapsuleInfo> capsules) {
        // peek is used for its side effect, so every item is already runnable when posted. An
        // empty capsule list posts an empty list.
        List<TransactionItem> items = capsules.stream()
                .map(TransactionItem::new)
                .peek(this::runCapsule)
                .collect(Collectors.toList());

        // The raw List cast lets a List<TransactionItem> go into marketItems. postValue hands the
        // list to observers on the main thread whatever thread the loader calls back on.
        marketItems.postValue((List) items);
    }

    /**
     * The throwable is not inspected, so every load failure ends in onSyncFailed.
     */
    private void onLoadError(Throwable throwable) {
        onSyncFailed();
    }

    void loadTransactions(String type) {
        subscription = new TransactionActivityLoader()
                .getTransactionActivities(type)
                .subscribe(this::onCapsulesLoaded, this::onLoadError);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Optional covers onCleared running before any loadTransactions call.
        Optional.ofNullable(subscription).ifPresent(Disposable::dispose);
    }
}
