/*
 * Builds the "things you can say" section for a target device. execute first counts the sections
 * the storage service lists for the target, then requests suggested hints with that count. Each
 * returned section becomes a ThingsYouCanSayItem whose keys pair every hint text with its capsule
 * icon. Sections are shuffled, passed to markEdges and headed by a SectionNameItem. Results reach
 * the base class on the main thread. Failures while fetching or building become an empty list, so
 * callers see success with no items instead of an error.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.SectionNameItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.ThingsYouCanSayItem;
import com.samsung.android.bixby.assistanthome.key.ResultKey;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HintUseCase extends ItemBaseDeviceSpecificUseCase<List<DeviceSpecificItem>> {
    /**
     * Subscription of the latest execute; disposed on the next execute and on clear.
     */
    private Disposable disposable;

    public HintUseCase(String serviceId) {
        super(serviceId);
    }

    private List<DeviceSpecificItem> buildItems(final List<SectionHint> sections,
                                                final TargetDeviceInfo targetDeviceInfo) {
        List<DeviceSpecificItem> items = new ArrayList<>();
        if (null == sections) {
            // Null sections give an empty list without a header.
            return items;
        }

        // Computed once, and every section item gets the same flag.
        boolean defaultService = UseCase.isDefaultService(getServiceId());
        for (SectionHint hint : sections) {
            List<ResultKey> keys = new ArrayList<>();
            for (CapsuleHint capsuleHint : hint.getCapsuleHintList()) {
                for (String s : capsuleHint.getHintList()) {
                    keys.add(new ResultKey(s, capsuleHint.getCapsuleIcon()));
                }
            }

            items.add(new ThingsYouCanSayItem(keys, hint.getSectionName(), defaultService));
        }

        // The sections appear in random order on each build. markEdges runs after the shuffle, so
        // it sees the final order, and before the header is added. Example: three sections give
        // four items, with the header at index 0 followed by the three shuffled sections.
        Collections.shuffle(items);
        WidgetItem.markEdges(items);

        // The header is added only when at least one section exists. isDefaultLocale compares the
        // target's Bixby language code with the current Bixby locale.
        if (!items.isEmpty()) {
            String deviceType = targetDeviceInfo.getDeviceType();
            boolean isDefaultLocale = isDefaultLocale(targetDeviceInfo.getBixbyLanguageCode());

            items.add(0, new SectionNameItem(StringResources.assi_home_device_specific_things_you_can_say,
                    false, deviceType, isDefaultLocale, targetDeviceInfo.getBixbyLanguageCode()));
        }

        return items;
    }

    private Single<List<DeviceSpecificItem>> fetchHints(LifecycleOwner lifecycleOwner, TargetDeviceInfo targetDeviceInfo) {
        // The count lookup is subscribed on the main thread. The count is then moved to the
        // computation scheduler before the hint request is built.
        return fetchHintCount(lifecycleOwner, targetDeviceInfo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .flatMap((count) -> {
                    SuggestedHintRequestBody body =
                            new SuggestedHintRequestBody(5, count, targetDeviceInfo);
                    return ServiceAccessor.getSettingsService().getSuggestedHints(body);
                })
                .map(sectionHints -> buildItemsFromHints(targetDeviceInfo, sectionHints))
                .onErrorReturnItem(new ArrayList<>());
    }

    private Single<Integer> fetchHintCount(LifecycleOwner lifecycleOwner, TargetDeviceInfo targetDeviceInfo) {
        return ServiceAccessor.getStorageService()
                .getSectionListByTarget(targetDeviceInfo)
                .map(List::size);
    }

    private List<DeviceSpecificItem> buildItemsFromHints(TargetDeviceInfo targetDeviceInfo,
                                                       List<SectionHint> sectionHints) {
        return buildItems(sectionHints, targetDeviceInfo);
    }

    private void onHintsLoaded(Consumer<List<DeviceSpecificItem>> onSuccess, List<DeviceSpecificItem> items) {
        handleSuccess(items, onSuccess);
    }

    private void onHintsFailed(Consumer<Throwable> onError,
                               Throwable throwable) {
        handleFailure(throwable, onError);
    }

    @Override
    public void clear() {
        // Stored items are dropped before disposing, so getItems returns null afterwards.
        setItems(null);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void execute(UseCaseParams params,
                        Consumer<List<DeviceSpecificItem>> onSuccess,
                        Consumer<Throwable> onError) {
        if (disposable != null) {
            disposable.dispose();
        }

        // Results move to the main thread before the base class stores them and calls onSuccess.
        disposable = fetchHints(params.getViewModel(), params.getTargetDeviceInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hintList -> onHintsLoaded(onSuccess, hintList),
                        throwable -> onHintsFailed(onError, throwable));
    }

    @Override
    public boolean isSticky() {
        // Not sticky, unlike QuickCommandUseCase.
        return false;
    }
}
