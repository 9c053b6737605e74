/*
 * Finds the device for one service id. execute fetches the devices from the member repository and
 * scans them for that id. It emits a DeviceResult holding the match and the number of devices that
 * are not unlinked, or an error whose localized message is a string resource. At most one
 * subscription is held: each execute disposes the previous one, and clear disposes it without
 * starting another. The Context for error text comes from the ContextProvider given to execute,
 * which createContextProvider builds from a plain Context.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.List;

public class GetDeviceUseCase implements UseCase<UseCase.ContextProvider, DeviceResult> {
    private final String serviceId;
    /**
     * Subscription of the latest execute; null before the first call and after clear.
     */
    private Disposable disposable;

    /**
     * Creates new instance of {@link GetDeviceUseCase}
     *
     * @param serviceId target service id
     */
    public GetDeviceUseCase(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     *
     * @param context  a context to be used to build the error messages
     * @return {@link UseCase.ContextProvider} provider.
     */
    public static ContextProvider createContextProvider(Context context) {
        return new DefaultContextProvider(context);
    }

    private Throwable createErrorThrowable(Context context, int msgId) {
        // The anonymous Exception has no stored message. Both getters look up the resource with
        // the captured context, so any caller reading either one gets the resource text.
        return new Exception() {
                    @Override
                    public String getLocalizedMessage() {
                        return context.getString(msgId);
                    }

                    @Override
                    public String getMessage() {
                        return this.getLocalizedMessage();
                    }
                };
    }

    private Single<DeviceResult> fetchDevices(Context context, String serviceId) {
        return RepositoryProvider.getMemberRepository()
                .getDevicesWithMode(true, true)
                .flatMap((devices) -> filterDevices(serviceId, context, devices));
    }

    private SingleSource<DeviceResult> filterDevices(String serviceId, Context context, List<Device> devices) {
        // Example: devices [A with this id and LINKED, B other and UNLINKED, C other and LINKED]
        // give findDevice A and count 2. If several devices match, the last one wins. A matching
        // device that is UNLINKED stops the scan at once with an error.
        int count = 0;
        Device findDevice = null;
        for (Device d : devices) {
            if (d.getServiceId().equals(serviceId)) {
                // The selected service is unlinked.
                if (d.getCompanionDeviceStatus().equals("UNLINKED")) {
                    LogModule.AssiHome.error("GetDeviceUseCase", "Device is unlinked.");
                    return Single.error(createErrorThrowable(context, StringResources.common_unlinked_device_dialog_message));
                }

                // Find my service id in device list.
                findDevice = d;
            }

            // Count how many devices are not unlinked.
            if (!d.getCompanionDeviceStatus().equals("UNLINKED")) {
                count++;
            }
        }

        // can't find my service id in device list.
        if (findDevice == null) {
            // Reached with an empty device list or with no device whose service id matches.
            LogModule.AssiHome.error("GetDeviceUseCase", "Given service id is unknown.");
            return Single.error(createErrorThrowable(context, StringResources.assi_home_generic_error));
        }

        return Single.just(createResult(findDevice, count));
    }

    private DeviceResult createResult(Device device, int count) {
        // The default-service flag is computed from the id given to the constructor, which equals
        // the matched device's id.
        return new DeviceResult(device, UseCase.isDefaultService(serviceId), count);
    }

    @Override
    public void clear() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void execute(ContextProvider provider,
                        Consumer<DeviceResult> onSuccess,
                        Consumer<Throwable> onError) {
        // Disposing first stops an earlier lookup from delivering to its consumers after a newer
        // one has started.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = fetchDevices(provider.getContext(), serviceId)
                .subscribe(onSuccess, onError);
    }
}
