/*
 * Base for use cases that build a list of DeviceSpecificItem for one service id. A subclass
 * fetches in execute and reports through handleSuccess or handleFailure. These store the latest
 * list, or null after a failure, and then call the caller's consumer; getItems returns that stored
 * list. createParams bundles the context, lifecycle owner, device and target device info into the
 * UseCaseParams that execute receives.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

import java.util.List;

public abstract class ItemBaseDeviceSpecificUseCase<T extends List<DeviceSpecificItem>> implements UseCase<ItemBaseDeviceSpecificUseCase.UseCaseParams,
        T> {
    private final String serviceId;
    /**
     * Latest delivered list. It is null before the first success, after a failure, and after a
     * subclass's clear.
     */
    private T items;

    /**
     * @param context context of the caller
     * @param viewModel lifecycle object passed to the use case
     * @param device target device object
     * @param targetDeviceInfo target device info
     * @return {@link UseCaseParams} parameters.
     */
    public static UseCaseParams createParams(Context context, LifecycleOwner viewModel,
                                             Device device, TargetDeviceInfo targetDeviceInfo) {
        // The anonymous instance returns the four arguments as they were passed, with no null
        // checks.
        return new UseCaseParams() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public LifecycleOwner getViewModel() {
                return viewModel;
            }

            @Override
            public Device getDevice() {
                return device;
            }

            @Override
            public TargetDeviceInfo getTargetDeviceInfo() {
                return targetDeviceInfo;
            }
        };
    }

    protected ItemBaseDeviceSpecificUseCase(String serviceId) {
        this.serviceId = serviceId;
    }

    public T getItems() {
        return items;
    }

    String getServiceId() {
        return serviceId;
    }

    boolean isDefaultLocale(String bixbyLocale) {
        // True only when the current Bixby locale equals the given code, for example when the
        // current locale matches the device's language code.
        return AssistantHomeUtils.getBixbyLocale().equals(bixbyLocale);
    }

    public boolean isDefaultServiceSelected() {
        // True when serviceId equals the cached provisioned service id.
        return UseCase.isDefaultService(serviceId);
    }

    protected void handleFailure(Throwable throwable, Consumer<Throwable> onError) {
        LogModule.AssiHome.error("ItemBaseDeviceSpecificUseCase", "Failed to get items(message: %s, this: %s)",
                throwable.getMessage(), this);

        // Items are cleared before the error consumer runs, so a callback that reads getItems sees
        // null.
        setItems(null);
        try {
            onError.accept(throwable);
        } catch (Exception e) {
            // Consumer.accept declares Exception. Exceptions.propagate rethrows runtime exceptions
            // and errors unchanged and wraps checked ones in a RuntimeException.
            throw Exceptions.propagate(e);
        }
    }

    protected void handleSuccess(T newItems, Consumer<T> onSuccess) {
        // Items are stored before onSuccess runs, so getItems already returns newItems inside the
        // callback.
        setItems(newItems);
        try {
            onSuccess.accept(newItems);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    protected void setItems(T items) {
        this.items = items;
    }

    /**
     * Whether this use case returns sticky items.
     */
    public abstract boolean isSticky();

    /**
     * Parameters for this use case.
     */
    public interface UseCaseParams extends ContextProvider {
        TargetDeviceInfo getTargetDeviceInfo();
        LifecycleOwner getViewModel();
        Device getDevice();
    }
}
