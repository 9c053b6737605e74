/*
 * Loads up to HINT_COUNT hints and exposes them, with loading and error flags, as LiveData for the
 * hints screen. load resets the flags and stops early without network. Otherwise it fetches
 * discovery hints, zipped with the item source's hints when that source returns a request, then
 * shuffles and caps them and wraps each in a clickable chip. A chip click opens a conversation
 * with the hint's utterance and logs the hint's 1-based position. Subscriptions are held in one
 * CompositeDisposable, which onCleared disposes.
 */
package com.samsung.android.bixby.assistanthome.hints;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.dispatch.ItemSource;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;
import com.samsung.android.bixby.discovery.DiscoveryLoader;
import com.samsung.android.bixby.discovery.Hint2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is to deliver the hints data to the list view
 */
public final class HintsViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();
    private static final int HINT_COUNT = 20;
    private static final String TAG = "HintsViewModel";
    private final MutableLiveData<List<IdWidgetItem>> hints = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This is the source of extra hints. Its loadItems may return null, which load treats as
     * having no extra hints.
     */
    private final ItemSource hintSource;
    private final String bixbyLanguage;

    public HintsViewModel(Application application) {
        super(application);
        hintSource = new SmartThingsFeatureFactory().provideItemSource();
        bixbyLanguage = AssistantHomeUtils.getBixbyLocale();
    }

    /**
     * Handles a chip tap: it sends the utterance to the conversation screen, then logs the
     * utterance, capsule id, language and the hint's 1-based place in the list.
     */
    private static void onHintClicked(Hint2 it, HintsViewModel this$0, int position, Context v) {
        ConversationUtils.showConversation(v, it.getUtterance());
        final Map<String, String> param = new HashMap<>();
        param.put("Utterance", it.getUtterance());
        param.put("Capsule ID", it.getCapsuleId());
        param.put("Language", this$0.bixbyLanguage);
        param.put("Order", String.valueOf(position + 1));
        AnalyticsUiLog.logEventFull("512", null, "5122", null, param);
    }

    @NonNull
    private List<DataItem<String>> createChips(@NonNull List<Hint2> hints) {
        List<DataItem<String>> chips = new ArrayList<>();
        int order = 0;
        for (Hint2 it : hints) {
            // Copying into a final local gives each lambda its own index; the first chip gets 0
            // and is logged as Order 1.
            final int position = order++;
            DataItem<String> item = new DataItem<>(it.getUtterance(), LayoutIds.assistanthome_discovery_hint);
            item.registerCallback("CONTENT", v -> onHintClicked(it, this, position, v));
            chips.add(item);
        }
        return chips;
    }

    // Shuffles both hint lists together and keeps at most HINT_COUNT of them.
    private List<Hint2> mergeHints(@NonNull List<Hint2> hints, @NonNull List<Hint2> additionalHints) {
        LogModule.AssiHome.info(TAG, "getMergedHints()");
        List<Hint2> mergedHints = new ArrayList<>();
        mergedHints.addAll(hints);
        mergedHints.addAll(additionalHints);
        Collections.shuffle(mergedHints);
        // For example, 20 discovery hints plus 5 source hints give 25 shuffled entries, and the
        // first 20 are kept. With 7 in total, all 7 are kept, and two empty lists give an empty
        // result.
        return mergedHints.subList(0, mergedHints.size() < HINT_COUNT ? mergedHints.size() : HINT_COUNT);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void onHintsLoaded(HintsViewModel this$0, List<Hint2> it) {
        ((MutableLiveData) this$0.hints).postValue(this$0.createChips(it));
        this$0.loading.postValue(false);
    }

    private void onLoadError(@Nullable Throwable error) {
        LogModule.AssiHome.error(TAG, "onErrorReceived(), error :: " + error);
        // The toast is scheduled on the main thread so it can be shown whatever thread delivered
        // the error; the flags use postValue for the same reason.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> showServerError(HintsViewModel.this));
        loading.postValue(false);
        showError.postValue(true);
    }

    private static void showServerError(HintsViewModel this$0) {
        Toast.makeText(this$0.getApplication(), StringResources.assi_home_capsule_detail_server_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends a load without making any request: the spinner stops and the error view shows, but
     * unlike onLoadError no toast is raised.
     */
    private void postNoNetwork() {
        LogModule.AssiHome.info(TAG, "postNoNetworkStatus()");
        loading.postValue(false);
        showError.postValue(true);
    }

    @Override
    protected void onCleared() {
        // Disposing here drops any pending hint request, so its callbacks do not run after the
        // screen is gone.
        disposables.dispose();
        super.onCleared();
    }

    public LiveData<List<IdWidgetItem>> getHints() {
        return hints;
    }

    public LiveData<Boolean> getShowError() {
        return showError;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void load(Context context) {
        LogModule.AssiHome.info(TAG, "load()");
        // Resetting first means a retry hides the previous error and shows loading before the
        // network check.
        showError.postValue(false);
        loading.postValue(true);

        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            postNoNetwork();
            return;
        }

        Single<List<Hint2>> capsuleHint = hintSource.loadItems(HINT_COUNT);
        if (capsuleHint == null) {
            // With no extra source, the discovery hints still pass through mergeHints with an
            // empty list, so they are shuffled and capped the same way.
            capsuleHint = new DiscoveryLoader().requestHints(HINT_COUNT).map(it -> mergeHints(it, Collections.emptyList()));
        } else {
            // zip emits only once both requests succeed; if either fails, onLoadError runs and no
            // hints are posted.
            capsuleHint = Single.zip(new DiscoveryLoader().requestHints(HINT_COUNT), capsuleHint, this::mergeHints);
        }
        // Each call adds a new subscription, so a retry does not cancel an earlier request that is
        // still in flight.
        disposables.add(capsuleHint.subscribe(it -> onHintsLoaded(this, it), this::onLoadError));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
