/*
 * Runs a use case in two stages: execute builds a lazy lookup of the device for the request's
 * service id and hands it to the subclass's executeWith, which chains its own work onto it. When
 * that lookup succeeds, the device is stored in the instance. So getDevice stays null until a
 * subscriber has received the device, and after that it returns the most recent one.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.user.DeviceRepository;
import com.samsung.android.bixby.companion.repository.service2.SettingsRepository;

import io.reactivex.Single;

import java.util.List;
import java.util.Optional;

public abstract class BasePreferredCapsuleUseCase<T extends BasePreferredCapsuleUseCase.RequestParams, R> {
    private Device device;
    public interface RequestParams {
        String getServiceId();
    }

    // Keeps the fetched device so that later updates can target it.
    private Single<Device> fetchDeviceInfo(final String serviceId) {
        return RepositoryProvider.getMemberRepository().getDeviceByServiceId(serviceId)
                .doOnSuccess(it -> device = it);
    }

    protected abstract R executeWith(T params, Single<Device> observable);

    /**
     * Returns the first category whose id equals categoryId. No match throws
     * IllegalArgumentException, which becomes an error signal when this runs inside an RxJava map.
     */
    protected final CapsuleCategory findCategory(List<? extends CapsuleCategory> capsuleCategories,
                                                 String categoryId) {
        Optional<? extends CapsuleCategory> capsuleCategory = capsuleCategories.stream().filter(it ->
                it.getCategoryId().equals(categoryId)).findFirst();
        if (!capsuleCategory.isPresent()) {
            throw new IllegalArgumentException("Unknown categoryId - " + categoryId);
        }
        return capsuleCategory.get();
    }

    protected final DeviceRepository getUserRepository() {
        return ServiceAccessor.getSettingsService();
    }

    protected final SettingsRepository getServiceRepository() {
        return ServiceAccessor.getStorageService();
    }

    public final Device getDevice() {
        return device;
    }

    /**
     * Each call builds a new device lookup, and a later success overwrites the stored device.
     */
    public final R execute(T params) {
        return executeWith(params, fetchDeviceInfo(params.getServiceId()));
    }
}
