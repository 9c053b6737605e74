/*
 * Builds the discovery card list and exposes it as LiveData, together with a loading flag. On a
 * first load, load() posts a list from loadDiscovery$default right away. With network, it then
 * combines the requestDiscovery$default result, the collapsed state and, when the item source
 * supplies one, an extra-hints source. Every combined emission goes through buildItems and
 * publishItems. setCollapsed() feeds the same subject, so a toggle rebuilds the list from the last
 * discovery without a new request.
 */
package com.samsung.android.bixby.assistanthome.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.dispatch.IntentLauncher;
import com.samsung.android.bixby.assistanthome.dispatch.ItemSource;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.main.item.HeaderItem;
import com.samsung.android.bixby.assistanthome.main.item.LinkItem;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;
import com.samsung.android.bixby.discovery.Discovery;
import com.samsung.android.bixby.discovery.DiscoveryLoader;
import com.samsung.android.bixby.discovery.Hint2;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class DiscoveryViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    private final MutableLiveData<List<IdWidgetItem>> items = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * A PublishSubject replays nothing. A value pushed before the combine subscribes is lost, and
     * the combine waits for the next one.
     */
    private final PublishSubject<Boolean> collapsedSubject = PublishSubject.create();
    private final ItemSource discoveryRepository;
    private final IntentLauncher hintProvider;
    /**
     * Read once in the constructor, so hint analytics report the locale as it was at creation.
     */
    private final String bixbyLanguage;
    private Disposable requestDisposable;
    private Consumer<Throwable> errorHandler;
    /**
     * Both handlers may be null. Errors and no-network results then show up only through the
     * loading flag.
     */
    private Consumer<Boolean> resultHandler;

    public DiscoveryViewModel(Application application) {
        super(application);

        discoveryRepository = new SmartThingsFeatureFactory().getItemSource();
        hintProvider = new SmartThingsFeatureFactory().getIntentLauncher();
        bixbyLanguage = AssistantHomeUtils.getBixbyLocale();
    }

    /**
     * Combine callback for the case where the item source gives no extra hints. Only the
     * discovery's own hints are drawn from.
     */
    private static final List<IdWidgetItem> mergeWithDefaultHints(DiscoveryViewModel viewModel, Discovery discovery, Boolean isCollapsed) {
        return viewModel.buildItems(discovery, isCollapsed, CollectionsKt.emptyList());
    }

    private static final List<IdWidgetItem> mergeWithHints(DiscoveryViewModel viewModel, Discovery discovery, Boolean isCollapsed, List<Hint2> hints) {
        return viewModel.buildItems(discovery, isCollapsed, hints);
    }

    /**
     * Posts the list before clearing the loading flag. postValue may be called from whatever
     * thread the combine emits on.
     */
    private static final void publishItems(DiscoveryViewModel viewModel, List list) {
        viewModel.items.postValue(list);
        viewModel.loading.postValue(Boolean.FALSE);
    }

    /**
     * Assembles the list in a fixed order: the you-can-say header, up to three hints, the
     * more-ways header and the capsule cards. A learn-more header and the tips link follow only
     * when a tips action exists. Hint and capsule cards receive their positions for analytics.
     */
    private final List<IdWidgetItem> buildItems(Discovery discovery, boolean collapsed, List<Hint2> hints) {
        List<IdWidgetItem> result = new ArrayList<>();
        result.add(createYouCanSayHeader(discovery.getMoreHintsUrl()));

        int index = 0;
        // Example: 2 discovery hints and 4 extra hints give 6 candidates, and 3 random ones
        // appear.
        for (Object item : pickRandomHints(discovery.getHints(), hints)) {
            if (index < 0) {
                CollectionsKt.mutableListOf();
            }
            DataItem<String> dataItem = createHintItem(index, (Hint2) item);
            result.add(dataItem);
            ++index;
        }

        result.add(createMoreWaysHeader());

        index = 0;
        // When collapsed, the first half of the capsules is shown, rounded down. 7 capsules show
        // 3, and a single capsule shows none.
        List<CapsuleSummary> capsuleSummaries = collapsed ? CollectionsKt.take(discovery.getCapsules(), discovery.getCapsules().size() / 2) : discovery.getCapsules();
        for (Object capsuleSummary : capsuleSummaries) {
            if (index < 0) {
                CollectionsKt.mutableListOf();
            }
            DataItem<CapsuleSummary> dataItem = createCapsuleItem(index, (CapsuleSummary) capsuleSummary);
            result.add(dataItem);
            ++index;
        }

        // The learn-more header is added only together with the tips link, so neither appears
        // without the other.
        LinkItem tipsItem = createTipsItem(discovery.getTutorialsUrl());
        if (tipsItem != null) {
            result.add(new HeaderItem(StringResources.assi_home_learn_more, false, null, 4, null));
            result.add(tipsItem);
        }

        return result;
    }

    /**
     * After an error the combined stream has ended. Collapse changes no longer rebuild the list
     * until load() runs again.
     */
    private final void onError(Throwable e) {
        loading.postValue(false);
        Consumer consumer = errorHandler;
        if (consumer != null) {
            consumer.accept(e);
        }
    }

    /**
     * The field is not cleared. Disposing an already disposed request has no effect, so repeated
     * calls are harmless.
     */
    private final void disposeRequest() {
        Disposable disposable = requestDisposable;

        if (disposable != null) {
            disposable.dispose();
        }
    }

    private final HeaderItem createMoreWaysHeader() {
        HeaderItem header = new HeaderItem(StringResources.assi_home_more_ways_to_use_bixby, true, null, 4, null);

        header.registerCallback("VIEW_MORE", context -> openMarketplace(context));
        return header;
    }

    private static final void openMarketplace(Context context) {
        Intent intent = MarketplaceMainActivity.createIntent(context);
        LaunchUtils.startActivity(context, intent);

        AnalyticsUiLog.logScreenEvent("510", "5105");
    }

    private final DataItem<CapsuleSummary> createCapsuleItem(int index, CapsuleSummary capsule) {
        DataItem<CapsuleSummary> card = new DataItem<>(capsule, LayoutIds.assistanthome_discovery_capsule);

        // The position is captured so that analytics report Order as index + 1; the first card
        // reports 1.
        card.registerCallback("CONTENT", (androidx.core.util.Consumer<Context>) context -> openCapsuleDetail(capsule, index, context));
        return card;
    }

    private static final void openCapsuleDetail(CapsuleSummary capsuleSummary, int index, Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        intent.putExtra("intent_extra_capsule_id", capsuleSummary.getId());
        intent.putExtra("capsule_name", capsuleSummary.getName());
        intent.putExtra("capsule_icon_url", capsuleSummary.getIconUrl());
        LaunchUtils.startActivity(context, intent);

        Map<String, String> ep = new HashMap<>();
        ep.put("Capsule ID", capsuleSummary.getId());
        ep.put("Order", String.valueOf(index + 1));
        AnalyticsUiLog.logEventFull("510", null, "5106", null, ep);
    }

    /**
     * The more-hints URL serves both as the action target and as the header descriptor. View more
     * is offered only when the provider returns an action for that URL.
     */
    private final HeaderItem createYouCanSayHeader(String idDescriptor) {
        androidx.core.util.Consumer<Context> clickAction = hintProvider.createUrlAction(idDescriptor);
        HeaderItem header = new HeaderItem(StringResources.assi_home_you_can_say, clickAction != null, idDescriptor);
        if (clickAction != null) {
            header.registerCallback("VIEW_MORE", clickAction);
        }

        return header;
    }

    private final DataItem<String> createHintItem(int index, Hint2 hint) {
        DataItem<String> card = new DataItem<>(hint.getUtterance(), LayoutIds.assistanthome_discovery_hint);

        DiscoveryViewModel viewModel = this;
        // The hint, this view model and the position are captured for the conversation launch and
        // for analytics.
        card.registerCallback("CONTENT", (androidx.core.util.Consumer<Context>) context -> onHintClicked(hint, viewModel, index, context));
        return card;
    }

    private static final void onHintClicked(Hint2 hint, DiscoveryViewModel viewModel, int index, Context context) {
        ConversationUtils.showConversation(context, hint.getUtterance());

        Map<String, String> ep = new HashMap<>();
        ep.put("Utterance", hint.getUtterance());
        ep.put("Capsule ID", hint.getCapsuleId());
        ep.put("Language", viewModel.bixbyLanguage);
        ep.put("Order", String.valueOf(index + 1));
        AnalyticsUiLog.logEventFull("510", null, "5104", null, ep);
    }

    /**
     * Returns null when the provider has no action for the URL, and buildItems then leaves out the
     * whole learn-more section.
     */
    private final LinkItem createTipsItem(String url) {
        androidx.core.util.Consumer<Context> clickAction = hintProvider.createLinkAction(url);
        if (clickAction == null) {
            return null;
        }

        LinkItem link = new LinkItem(StringResources.assi_home_tips_for_using_bixby, url);
        link.registerCallback("CONTENT", clickAction);
        return link;
    }

    /**
     * Shuffles a new merged list on every call, so each rebuild, even one from a collapse toggle,
     * may show a different three hints. The result is a subList view of that new list.
     */
    private final List<Hint2> pickRandomHints(List<Hint2> discoveryHints, List<Hint2> extraHints) {
        List<Hint2> mergedHints = new ArrayList<>();
        mergedHints.addAll(discoveryHints);
        mergedHints.addAll(extraHints);

        Collections.shuffle(mergedHints);

        // Keep at most three hints
        mergedHints = mergedHints.subList(0, mergedHints.size() < 3 ? mergedHints.size() : 3);

        return mergedHints;
    }

    /**
     * Has an effect only while a network combine is subscribed. On the no-network path nothing
     * listens.
     */
    public final void setCollapsed(boolean collapsed) {
        collapsedSubject.onNext(collapsed);
    }

    public final void setErrorHandler(Consumer<Throwable> handler) {
        errorHandler = handler;
    }

    public final void setResultHandler(Consumer<Boolean> handler) {
        resultHandler = handler;
    }

    /**
     * Disposes the pending request and drops both handlers, so no callback reaches the screen
     * after the view model is gone.
     */
    @Override
    protected void onCleared() {
        disposeRequest();
        errorHandler = null;
        resultHandler = null;
        super.onCleared();
    }

    public final LiveData<List<IdWidgetItem>> getItems() {
        return items;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Must run on the main thread, because the loading flag is set with setValue. Disposing first
     * keeps a single active request, so an older request cannot post over a newer one.
     */
    public final void load(boolean collapsed, boolean refresh) {
        disposeRequest();
        loading.setValue(Boolean.TRUE);

        // On refresh the current list stays until the request emits. Otherwise the directly loaded
        // discovery is shown at once, without extra hints.
        if (!refresh) {
            Discovery discovery = DiscoveryLoader.loadDiscovery$default(new DiscoveryLoader(), 0, 0, 3, null);
            items.postValue(buildItems(discovery, collapsed, CollectionsKt.emptyList()));
        }

        // Without network the loading flag is cleared and the result handler gets the refresh
        // flag. After a first load, for example, it gets false while only the loaded discovery is
        // shown.
        if (!DeviceInfoUtils.isNetworkAvailable(getApplication())) {
            LogModule.AssiHome.info("DiscoveryViewModel", "No network! Do not DiscoveryModel.request!");
            loading.postValue(Boolean.FALSE);
            collapsedSubject.onNext(collapsed);

            Consumer<Boolean> handler2 = resultHandler;
            if (handler2 != null) {
                handler2.accept(refresh);
            }

            return;
        }

        // A null source means there are no extra hints, which selects the two-source combine.
        Single hintsSource = discoveryRepository.loadItems(3);
        Observable source;
        if (hintsSource == null) {
            source = Observable.combineLatest(
                    DiscoveryLoader.requestDiscovery$default(new DiscoveryLoader(), 0, 0, 3, null)
                            .toObservable(),
                    collapsedSubject,
                    (discovery, isCollapsed) -> mergeWithDefaultHints(this, (Discovery) discovery, isCollapsed));
        } else {
            source = Observable.combineLatest(
                    DiscoveryLoader.requestDiscovery$default(new DiscoveryLoader(), 0, 0, 3, null)
                            .toObservable(),
                    collapsedSubject,
                    hintsSource.toObservable(),
                    (discovery, isCollapsed, hints) ->
                            mergeWithHints(this, (Discovery) discovery, isCollapsed, (List<Hint2>) hints));
        }

        // Kept so that the next load() or onCleared() can release this request.
        requestDisposable = source.subscribe(
                (io.reactivex.functions.Consumer<List>) list -> publishItems(this, list),
                (io.reactivex.functions.Consumer<Throwable>) error -> onError(error));

        // Pushed after subscribing so that the combine has a collapsed value. It emits once the
        // discovery, and the extra hints if present, have arrived.
        collapsedSubject.onNext(collapsed);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
