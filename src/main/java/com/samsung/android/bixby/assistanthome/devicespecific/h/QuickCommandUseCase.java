/*
 * Provides the "my quick commands" section for a device as an ongoing stream. execute fails at
 * once with NotSupportedException when the device's capabilities lack "QuickCommandSupported".
 * Otherwise it asks the quick command repository to refresh for the device type and locale, then
 * observes the repository and rebuilds a header and a MyQuickCommandsItem on each emission. Each
 * rebuilt list goes through the base class, so getItems follows the latest one, and isSticky
 * reports true. execute and clear both empty the one CompositeDisposable that holds every
 * subscription.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.SectionNameItem;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class QuickCommandUseCase extends ItemBaseDeviceSpecificUseCase<List<DeviceSpecificItem>> {
    private final CompositeDisposable disposable;

    public QuickCommandUseCase(String serviceId) {
        super(serviceId);
        disposable = new CompositeDisposable();
    }

    private Observable<List<DeviceSpecificItem>> buildQuickCommandItems(Device device) {
        String deviceType = device.getDeviceType();
        String bixbyLocale = device.getBixbyLocale();
        List<String> capabilities = device.getCapabilities();
        LogModule.AssiHome.info("QuickCommandUseCase", "getQuickCommandItem(%s, %s, %s)",
                deviceType,
                bixbyLocale,
                capabilities);
        if (!capabilities.contains("QuickCommandSupported")) {
            // The error goes to the subscriber in execute, so the base class clears the items and
            // calls onError.
            return Observable.error(new NotSupportedException("Quick command is not supported for given type - " + deviceType));
        }
        // Observable.create defers the refresh and the observation until execute subscribes.
        return Observable.create(emitter -> fetchQuickCommands(deviceType, bixbyLocale, device, emitter));
    }

    private void onQuickCommandsChanged(String deviceType,
                                        Device device,
                                        ObservableEmitter<List<DeviceSpecificItem>> emitter,
                                        List<QuickCommand> commandList) {
        LogModule.AssiHome.info("QuickCommandUseCase", "onChanged(size: "
                + (commandList == null ? "null" : commandList.size() + ")"));

        MyQuickCommandsItem quickCommandsItem;
        // A null list gives an empty, disabled item. Otherwise the command texts are deduplicated
        // in first-seen order, for example ["a", "b", "a"] becomes ["a", "b"], and enabled only
        // when the default service is selected.
        if (commandList == null) {
            quickCommandsItem = new MyQuickCommandsItem(new ArrayList<>(), false, deviceType);

        } else {
            List commands = commandList
                    .stream()
                    .map(QuickCommand::getQuickCommand)
                    .distinct()
                    .collect(Collectors.toList());
            quickCommandsItem = new MyQuickCommandsItem(commands, isDefaultServiceSelected(), deviceType);
        }
        List<DeviceSpecificItem> items = new ArrayList<>();
        // The section appears when the device locale matches the current Bixby locale or there is
        // at least one command. For example, a device in another locale with no commands emits an
        // empty list, which removes the section.
        if (isDefaultLocale(device.getBixbyLocale()) || !quickCommandsItem.getCommands().isEmpty()) {
            items.add(new SectionNameItem(StringResources.assi_home_myprofile_my_quick_commands,
                    true, device.getDeviceType(), isDefaultLocale(device.getBixbyLocale()),
                    device.getBixbyLocale()));
            items.add(quickCommandsItem);
        }
        // Skips emitting to a subscriber that execute or clear has already disposed.
        if (!emitter.isDisposed()) {
            emitter.onNext(items);
        }
    }

    private void fetchQuickCommands(String deviceType,
                                    String bixbyLanguageCode,
                                    Device device,
                                    ObservableEmitter<List<DeviceSpecificItem>> emitter) {
        QuickCommandRepository repository = RepositoryAccessor.getRepository();

        // The refresh is requested before observing, and no result is awaited; the observer simply
        // gets whatever the repository emits.
        repository.refreshCommandsByKeyword(deviceType, bixbyLanguageCode);
        // This inner subscription shares the composite, so execute and clear also stop the
        // updates.
        disposable.add(repository.observeCommands()
                .subscribe(quickCommands -> onQuickCommandsChanged(deviceType, device, emitter, quickCommands)));
    }

    private void onQuickCommandsLoaded(Consumer<List<DeviceSpecificItem>> onSuccess, List<DeviceSpecificItem> items) {
        handleSuccess(items, onSuccess);
    }

    private void onQuickCommandsFailed(Consumer<Throwable> onError, Throwable throwable) {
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
        // Clearing first stops any earlier device's stream before the new one starts.
        disposable.clear();
        final Device device = params.getDevice();
        disposable.add(buildQuickCommandItems(device)
                .subscribe(items -> onQuickCommandsLoaded(onSuccess, items),
                        throwable -> onQuickCommandsFailed(onError, throwable)));
    }

    @Override
    public boolean isSticky() {
        // Sticky, unlike the hint and menu use cases.
        return true;
    }
}
