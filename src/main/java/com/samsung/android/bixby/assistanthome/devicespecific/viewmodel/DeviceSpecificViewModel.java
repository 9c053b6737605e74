/*
 * Backs the device-specific screen. initialize builds a device loader and three item providers for
 * a service id, and refresh runs the loader, whose result is posted to summary and then drives a
 * load from the providers. Each provider that finishes or fails rebuilds the combined list from
 * every provider and posts it to items, so the list fills in as providers respond. A LoadRule
 * decides whether a load clears and reloads all providers or only the sticky ones. Click handlers
 * launch link and quick command screens and log analytics tagged with the current device subtype
 * and summary count.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.Anonymizer;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.SectionNameItem;
import com.samsung.android.bixby.assistanthome.devicespecific.h.DeviceResult;
import com.samsung.android.bixby.assistanthome.devicespecific.h.GetDeviceUseCase;
import com.samsung.android.bixby.assistanthome.devicespecific.h.HintUseCase;
import com.samsung.android.bixby.assistanthome.devicespecific.h.ItemBaseDeviceSpecificUseCase;
import com.samsung.android.bixby.assistanthome.devicespecific.h.MenuItemUseCase;
import com.samsung.android.bixby.assistanthome.devicespecific.h.QuickCommandUseCase;
import com.samsung.android.bixby.assistanthome.devicespecific.h.UseCase;
import com.samsung.android.bixby.assistanthome.market.base.MarketBaseViewModel;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class DeviceSpecificViewModel extends MarketBaseViewModel {
    /**
     * Set to true each time items are published and to false by refresh when offline with nothing
     * shown; null until either happens.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>();

    private final MutableLiveData<List<DeviceSpecificItem>> items = new MutableLiveData<>();
    private final MutableLiveData<DeviceResult> summary = new MutableLiveData<>();

    /**
     * Null until initialize sets FORCE; becomes the language-change-only rule after the first load
     * that passes the network check.
     */
    private LoadRule loadRule;
    private GetDeviceUseCase loader;
    /**
     * The order initialize adds them in (menu, quick command, hint) is the order their items
     * appear in the published list.
     */
    private final List<ItemBaseDeviceSpecificUseCase<?>> providers;
    private TargetDeviceInfo targetDevice;

    public DeviceSpecificViewModel(Application application) {
        super(application);

        LogModule.AssiHome.info("DeviceSpecificViewModel", "DeviceSpecificViewModel()");

        // Placeholder so targetDevice is never null; loadItems compares the new device's language
        // code against it before replacing it.
        targetDevice = new TargetDeviceInfo("", "", "", "",
                "", "", "");
        providers = new ArrayList<>();
    }

    /**
     * The list argument is ignored; publishItems re-reads every provider's current items instead.
     */
    private void onItemsLoaded(List list) {
        publishItems();
    }

    /**
     * Errors still republish, so one failing provider does not keep the others' items from
     * showing.
     */
    private void onLoadError(Throwable e) {
        publishItems();
    }

    private void loadFromProvider(Context context, LifecycleOwner owner, Device device, ItemBaseDeviceSpecificUseCase provider) {
        provider.execute(ItemBaseDeviceSpecificUseCase.createParams(context, owner, device, targetDevice),
                (Consumer<List>) list -> onItemsLoaded(list),
                (Consumer<Throwable>) e -> onLoadError(e));
    }

    private boolean loadItems(Context context, LifecycleOwner owner, LoadRule loadRule, Device device) {
        LogModule.AssiHome.info("DeviceSpecificViewModel", "load(locale: %s, capabilities: %s)",
                device.getBixbyLocale(), device.getCapabilities());

        // An offline load does nothing and returns false, which leaves loadRule unchanged so the
        // next refresh applies the same rule.
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            LogModule.AssiHome.info("DeviceSpecificViewModel", "No network available. Ignore.");
            return false;
        }

        // The receiver's language code is read before the argument is evaluated, so the old
        // targetDevice is compared with the new one built from device, and the field is replaced
        // either way; old en to new ko gives true, en to en gives false.
        boolean bixbyLanguageChanged = !targetDevice.getBixbyLanguageCode()
                .equals((targetDevice = new TargetDeviceInfo(device)).getBixbyLanguageCode());
        // FORCE always forces; the language-change rule forces only when the code changed, and
        // otherwise only sticky providers reload.
        boolean forceLoad = (loadRule == LoadRule.FORCE_ONLY_WHEN_BIXBY_LANGUAGE_CHANGED && bixbyLanguageChanged) ||
                loadRule == LoadRule.FORCE;

        LogModule.AssiHome.info(
                "DeviceSpecificViewModel",
                " - loadRule: %s, bixbyLanguageChanged: %b, forceLoad: %b",
                loadRule,
                bixbyLanguageChanged,
                forceLoad);

        // A forced load resets every provider; otherwise only sticky providers are reloaded
        List<ItemBaseDeviceSpecificUseCase<?>> selectedProviders = new ArrayList<>();
        if (forceLoad) {
            // Clearing providers and posting an empty list drops items from before the forced
            // load, so they are not shown alongside reloaded ones.
            providers.forEach(UseCase::clear);
            items.postValue(new ArrayList<>());

            selectedProviders.addAll(providers);
        } else {
            providers.forEach(provider -> {
                if (provider.isSticky()) {
                    selectedProviders.add(provider);
                }
            });
        }

        selectedProviders.forEach(provider -> loadFromProvider(context, owner, device, provider));

        return true;
    }

    private void publishItems() {
        List<DeviceSpecificItem> list = new ArrayList<>();
        // Providers whose getItems returns null are skipped; the list is rebuilt from scratch on
        // each call, so repeated calls never duplicate items.
        providers.forEach(provider -> Optional.ofNullable(provider.getItems()).ifPresent(list::addAll));
        items.postValue(list);

        loading.set(true);
    }

    private boolean hasItems() {
        // Reads the value last set on the main thread; a value still pending from postValue is not
        // yet visible here.
        return items.getValue() != null && !items.getValue().isEmpty();
    }

    private void onDeviceInfoChanged(Context context, LifecycleOwner owner, DeviceResult deviceResult) {
        // Summary is posted first so the new device result reaches observers even when loadItems
        // then stops at its network check.
        summary.postValue(deviceResult);

        // Only a load that passed the network check relaxes the rule, so later refreshes reload
        // everything only after a language change.
        if (loadItems(context, owner, loadRule, deviceResult.getDevice())) {
            loadRule = LoadRule.FORCE_ONLY_WHEN_BIXBY_LANGUAGE_CHANGED;
        }
    }

    public void refresh(Context context, LifecycleOwner owner, Consumer<Throwable> onError) {
        // Calls before initialize, or after onCleared has emptied providers, are ignored.
        if (loader == null || providers.isEmpty()) {
            LogModule.AssiHome.error("DeviceSpecificViewModel", "View model is not properly initialized. Ignore.");
            return;
        }

        // Offline with nothing shown: loading goes false, yet the loader still runs and loadItems
        // stops at its own network check.
        if (!DeviceInfoUtils.isNetworkAvailable(context) && !hasItems()) {
            loading.set(false);
        }

        loader.execute(
                GetDeviceUseCase.createContextProvider(context),
                deviceResult -> onDeviceInfoChanged(context, owner, deviceResult),
                onError);
    }

    public void onLinkItemClick(View view, LinkItem linkItem) {
        LogModule.AssiHome.info("DeviceSpecificViewModel", "onClickLinkItem(%s)", linkItem);

        AnalyticsUiLog.logEventFull("429",
                null,
                linkItem.getLinkType().getAnalyticsEventId(),
                null,
                getAnalyticsParams());

        // The service id comes from the device last passed to loadItems, or from the placeholder
        // before any load.
        java.util.function.Consumer<Context> action = linkItem.getLinkType().createAction(targetDevice.getBixbyServiceId());
        action.accept(view.getContext());
    }

    public void openQuickCommands(Context context, SectionNameItem sectionNameItem) {
        LogModule.AssiHome.info("DeviceSpecificViewModel", "startQuickCommandActivity()");

        // In DexUtils mode no screen is launched and no analytics event is logged: a toast appears
        // on that display, or nothing happens if no display is found.
        if (DexUtils.isDexModeActive(context)) {
            Display dexDisplay = DexUtils.getDexDisplay(context);
            if (dexDisplay == null) {
                return;
            }

            // A display context makes the toast appear on the DexUtils display rather than on the
            // caller's own display.
            Context contextForDisplay = context.createDisplayContext(dexDisplay);
            Toast.makeText(
                    contextForDisplay,
                    DexUtils.getQuickCommandUnavailableMessage(context),
                    Toast.LENGTH_SHORT).show();

            return;
        }

        Intent intent = new Intent();
        // Divider headers open the command list screen; other headers open the device-specific
        // screen with the subtitle as locale. Both receive the name as device type.
        if (sectionNameItem.isDivider()) {
            intent.setAction("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_MY_COMMAND_LIST");
            intent.putExtra("from_device_specific", true);
        } else {
            intent.setAction("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_DEVICE_SPECIFIC");
            intent.putExtra("target_device_locale", sectionNameItem.getSubtitle());
        }
        intent.putExtra("target_device_type", sectionNameItem.getName());
        LaunchUtils.startActivity(context, intent);

        AnalyticsUiLog.logEventFull("429",
                null,
                "4295",
                null,
                getAnalyticsParams());
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // The local copy lets the loader be cleared and the field nulled in one place; refresh
        // treats a null loader as uninitialized.
        GetDeviceUseCase loader = this.loader;
        if (loader != null) {
            loader.clear();
            this.loader = null;
        }
        // Emptying providers keeps initialize from stacking a second set of providers when it is
        // called again.
        providers.forEach(UseCase::clear);
        providers.clear();
    }

    public MutableLiveData<DeviceResult> getSummary() {
        return summary;
    }

    public MutableLiveData<List<DeviceSpecificItem>> getItems() {
        return items;
    }

    private enum LoadRule {
        FORCE,
        FORCE_ONLY_WHEN_BIXBY_LANGUAGE_CHANGED,
    }

    public Map<String, String> getAnalyticsParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Device type",
                Optional.ofNullable(targetDevice).map(TargetDeviceInfo::getDeviceSubtype).orElse(""));
        params.put("Number of BED",
                Integer.toString(Optional.ofNullable(summary.getValue()).map(DeviceResult::getCount).orElse(-1)));
        return params;
    }

    public void initialize(String serviceId) {
        // An empty or null service id leaves all current state untouched.
        if (TextUtils.isEmpty(serviceId)) {
            LogModule.AssiHome.error("DeviceSpecificViewModel", "Invalid service id. Ignore.");
            return;
        }

        // Tears down any previous loader and providers first, so calling initialize twice leaves
        // one set.
        onCleared();

        // FORCE makes the first load that passes the network check clear and reload every
        // provider.
        loadRule = LoadRule.FORCE;
        loader = new GetDeviceUseCase(serviceId);
        providers.add(new MenuItemUseCase(serviceId));
        providers.add(new QuickCommandUseCase(serviceId));
        providers.add(new HintUseCase(serviceId));
        LogModule.AssiHome.info("DeviceSpecificViewModel",
                "initialize(serviceId: %s)",
                Anonymizer.anonymize(serviceId));
    }
}
