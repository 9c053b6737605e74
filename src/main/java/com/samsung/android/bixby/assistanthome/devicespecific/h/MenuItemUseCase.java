/*
 * Builds the menu links for a device screen. Each execute joins two sources in a fixed order. The
 * first is the fixed links: settings unless the device is a shop demo unit, then my capsules and
 * conversation history. The second is a how-to-use link, added only when the tutorial feature list
 * for the target device is non-empty. The joined list goes to markEdges and decorateAll, is
 * emitted once through a Single, and is then handed to the base class. execute and clear both
 * empty the one CompositeDisposable that holds every subscription.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkType;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.common.tutorial.TutorialModel;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuItemUseCase extends ItemBaseDeviceSpecificUseCase<List<DeviceSpecificItem>> {
    private final TutorialModel tutorialModel;
    /**
     * Holds both the outer subscription from execute and the inner concat subscription started by
     * loadItems.
     */
    private final CompositeDisposable disposable;

    public MenuItemUseCase(String serviceId) {
        super(serviceId);
        this.tutorialModel = new TutorialModel();
        disposable = new CompositeDisposable();
    }

    private Single<List<LinkItem>> buildFixedItems(boolean isDefaultService) {
        List<LinkItem> items = new ArrayList<>();

        // Example: a normal device gives SETTINGS, MY_CAPSULES, CONVERSATION_HISTORY; a shop demo
        // device gives only the last two.
        if (!DeviceInfoUtils.isShopDemoDevice()) {
            items.add(new LinkItem(LinkType.SETTINGS, isDefaultService));
        }
        items.add(new LinkItem(LinkType.MY_CAPSULES, isDefaultService));
        items.add(new LinkItem(LinkType.CONVERSATION_HISTORY, isDefaultService));

        return Single.just(items);
    }

    private Single<List<DeviceSpecificItem>> fetchMenuItems(final TargetDeviceInfo deviceInfo) {
        return Single.create(emitter -> loadItems(deviceInfo, emitter));
    }

    private Single<List<LinkItem>> buildHowToUseItem(final TargetDeviceInfo targetDeviceInfo,
                                                boolean isDefaultService) {
        return fetchHasHowToUse(targetDeviceInfo)
                .onErrorReturnItem(false)
                .map(hasHowToUseFeatures -> {
                    List<LinkItem> list = new ArrayList<>();
                    if (hasHowToUseFeatures) {
                        list.add(new LinkItem(LinkType.HOW_TO_USE, isDefaultService));
                    }
                    return list;
                });
    }

    private Single<Boolean> fetchHasHowToUse(final TargetDeviceInfo targetDeviceInfo) {
        return tutorialModel.requestFeatureList(targetDeviceInfo)
                .map(featureList -> featureList.getItems() != null && !featureList.getItems().isEmpty());
    }

    private void loadItems(final TargetDeviceInfo deviceInfo,
                           final SingleEmitter<List<DeviceSpecificItem>> emitter) {
        boolean isDefaultService = UseCase.isDefaultService(getServiceId());

        // Single.concat subscribes to the builders one after another and emits their lists in that
        // order, so HOW_TO_USE, when present, always comes after the fixed links.
        List<Single<List<LinkItem>>> itemBuilders = Arrays.asList(buildFixedItems(isDefaultService),
                                                             buildHowToUseItem(deviceInfo, isDefaultService));

        List<DeviceSpecificItem> items = new ArrayList<>();
        // Each emitted list is appended to the shared local list. The completion callback runs
        // only after both builders, then marks and decorates the full list and emits it.
        disposable.add(Single.concat(itemBuilders)
                .subscribe(items::addAll,
                        error -> { },
                        () -> {
                            WidgetItem.markEdges(items);
                            WidgetItem.decorateAll(items);
                            // Skips emitting when the downstream has already been disposed by a
                            // later execute or by clear.
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(items);
                            }
                        }));
    }

    private void onItemsLoaded(Consumer<List<DeviceSpecificItem>> onSuccess,
                               List<DeviceSpecificItem> items) {
        handleSuccess(items, onSuccess);
    }

    private void onItemsFailed(Consumer<Throwable> onError,
                                                        Throwable throwable) {
        handleFailure(throwable, onError);
    }

    @Override
    public void clear() {
        setItems(null);
        disposable.clear();
    }

    @Override
    public void execute(UseCaseParams params,
                        Consumer<List<DeviceSpecificItem>> onSuccess,
                        Consumer<Throwable> onError) {
        // Clearing first disposes any earlier run, both outer and inner, so only the latest
        // execute delivers.
        disposable.clear();

        final TargetDeviceInfo deviceInfo = params.getTargetDeviceInfo();
        disposable.add(fetchMenuItems(deviceInfo)
                .subscribe(items -> onItemsLoaded(onSuccess, items),
                                                                          throwable -> onItemsFailed(onError, throwable)));
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
