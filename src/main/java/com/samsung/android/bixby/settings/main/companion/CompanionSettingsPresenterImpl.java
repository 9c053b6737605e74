/*
 * Drives the companion settings section from the main screen state. start() subscribes to the main
 * state store. A state naming a specific device other than the cached provision value triggers a
 * load that joins the device list, each device's marketplace status and the device settings, then
 * shows the devices matching that service id on the main thread. A watch manager wrapper created
 * in the constructor reports device status through a callback that re-fetches one device and
 * updates it. Subscriptions go into the base container, so detachView stops the wrapper and
 * cancels pending work.
 */
package com.samsung.android.bixby.settings.main.companion;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketplaceStatus;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.settings.companion.CompanionSettingsData;
import com.samsung.android.bixby.settings.companion.PhraseCallback;
import com.samsung.android.bixby.settings.companion.WatchManagerWrapper;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;
import com.samsung.android.bixby.settings.main.MainStateStore;
import com.samsung.android.bixby.settings.main.MainViewState;
import com.samsung.android.bixby.settings.main.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class CompanionSettingsPresenterImpl extends BasePresenter<CompanionSettingsView> implements CompanionSettingsPresenter {

   public static final Companion companion = new Companion(null);

   /**
    * Success refreshes with true, while completion and error both refresh with false; the flag is
    * passed straight on to updateDeviceSetting.
    */
   private final PhraseCallback deviceStatusListener = new PhraseCallback() {
      @Override
      public void onSuccess(String serviceId) {
         refreshDevice(CompanionSettingsPresenterImpl.this, serviceId, true);
      }

      @Override
      public void onComplete(String serviceId) {
         refreshDevice(CompanionSettingsPresenterImpl.this, serviceId, false);
      }

      @Override
      public void onError(String serviceId) {
         refreshDevice(CompanionSettingsPresenterImpl.this, serviceId, false);
      }
   };
   /**
    * Language tag seen on the previous load, null until the first load; it tells the view whether
    * the language changed.
    */
   private String lastLanguageTag;
   private WatchManagerWrapper companionService;

   /**
    * Field initializers run before this body, so deviceStatusListener is already set when it is
    * handed to the wrapper. A null application context throws NullPointerException here.
    */
   public CompanionSettingsPresenterImpl() {
      WatchManagerWrapper.Companion companion = WatchManagerWrapper.Companion;
      Context context = ContextHolder.getContext();
      Intrinsics.checkNotNull(context);
      Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()!!");
      companionService = companion.create(context, deviceStatusListener);
   }

   private final boolean isEnabled() {
      GeneralSettingsUtil instance = GeneralSettingsUtil.instance;
      Context applicationContext = ContextHolder.getContext();
      return instance.isAgentInstalled(applicationContext);
   }

   private final void fetchDeviceAndUpdate(String deviceServiceId, boolean isEnabled) {
      boolean hasServiceId = true;
      // A null or empty id means there is nothing to fetch, so no request is made.
      if (deviceServiceId == null || deviceServiceId.length() == 0) {
         hasServiceId = false;
      }
      if (hasServiceId) {
         final CompanionSettingsPresenterImpl presenter = this;
         final boolean enabled = isEnabled;

         // Results are delivered on the main thread so the view can be touched. The view is looked
         // up again there because it may have been detached in the meantime, and errors are only
         // logged.
         final Disposable disposable = DataRegistry.getSecondaryStore().getDevice(deviceServiceId).observeOn(
             AndroidSchedulers.mainThread()).subscribe(device -> {
            CompanionSettingsView view = presenter.getView();
            if (view != null) {
               String serviceId = device.getServiceId();
               Intrinsics.checkNotNullExpressionValue(serviceId, "device.serviceId");
               view.updateDeviceSetting(serviceId, enabled);
            }
         }, e -> LogModule.Settings.error("CompanionSettingsPresenter", Intrinsics.stringPlus("getDeviceName ", e.getMessage())));
         // Tracked so that detachView cancels it; if the container is already disposed, RxJava
         // disposes this subscription at once.
         this.getCompositeDisposable().add(disposable);
      }
   }

   private final void loadDeviceList(String serviceId, boolean forceFetchDeviceList) {
      boolean languageChanged = false;

      // The language check runs before the sign-in check, so the stored tag updates even when
      // nothing is shown. Example: a first load with en-US stores it and reports false; a later
      // load with ko-KR reports true once and stores ko-KR, so the next load reports false again.
      if (lastLanguageTag == null) {
         lastLanguageTag = getLanguageTag();
      } else if (!Intrinsics.areEqual(lastLanguageTag, getLanguageTag())) {
         lastLanguageTag = getLanguageTag();
         languageChanged = true;
      }

      // Without the agent installed, the view is asked for the sign-in prompt and no list is
      // fetched.
      if (!isEnabled()) {
         CompanionSettingsView view = getView();
         if (view != null) view.showSignInRequired();
         return;
      }

      CompanionSettingsPresenterImpl presenter = this;
      boolean finalLanguageChanged = languageChanged;
      final Disposable disposable = getDeviceListWithSettings(forceFetchDeviceList).subscribe(devices -> {
            CompanionSettingsView view = presenter.getView();
            if (view != null) {
               WatchManagerWrapper watchManager = presenter.companionService;
               List<String> watchIds = watchManager == null ? null : watchManager.getWatchIds();
               // Only devices whose service id equals the requested one are passed on, so the list
               // may be empty. A missing wrapper or a missing watch id list becomes an empty list.
               view.showDeviceList(devices.stream().filter(it -> Intrinsics.areEqual(it.getServiceId(), serviceId)).collect(Collectors.toList()), finalLanguageChanged,
                   watchIds == null ? CollectionsKt.emptyList() : watchIds);
            }
         }, e -> { /* do nothing */ });
      getCompositeDisposable().add(disposable);
   }

   /**
    * Static entry that the status callback uses to reach the private fetch.
    */
   public static final void refreshDevice(CompanionSettingsPresenterImpl presenter, String serviceId, boolean isEnabled) {
      presenter.fetchDeviceAndUpdate(serviceId, isEnabled);
   }

   private final String getLanguageTag() {
      // Throws if the general settings data was never set in attachView.
      return getGeneralSettingsData().getBixbyLocale().toLanguageTag();
   }

   private final Single<List<Device>> getDeviceListWithSettings(boolean forceFetchDeviceList) {
      // Both sources must succeed for the zip to emit. The outer zipper stores the device settings
      // in the shared CompanionSettingsData instance as a side effect and passes the device list
      // through.
      Single<List<Device>> return_value = Single.zip(DataRegistry.getSecondaryStore().fetchDeviceList(forceFetchDeviceList, true).flatMap(
          devices -> {
                Intrinsics.checkNotNullParameter(devices, "devices");
                Object collect = devices.stream().map(device -> {
                      Intrinsics.checkNotNullParameter(device, "device");
                      return new TargetDeviceInfo(device);
                   }).collect(Collectors.toList());
                Intrinsics.checkNotNullExpressionValue(collect, "devices.stream()\n                        .map { device: Device -> TargetDeviceInfo(device) }\n                        .collect(Collectors.toList())");
                // The original list is zipped with the marketplace status map fetched for those
                // devices, which is keyed by service id.
                return Single.zip(Single.just(devices),
                    ServiceLocator.getConfigRepository().getMarketplaceStatus((List<TargetDeviceInfo>) collect),
                    (deviceList, map) -> {
                         Intrinsics.checkNotNullParameter(deviceList, "devices1");
                         Intrinsics.checkNotNullParameter(map, "statusMap");
                         // Capacity is the list size (10 for a non-collection). Each Device is
                         // changed in place and added. Example: devices A and B, with a map
                         // holding only A marked supported, give A true and B false.
                         List<Device> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceList, 10));

                         for (Device device : deviceList) {
                            MarketplaceStatus status = map.get(device.getServiceId());
                            device.setPreferredCapsuleSupported(status == null ? false : status.isPreferredCapsuleSupported());
                            arrayList.add(device);
                         }
                         return arrayList;
                      });
             }), DataRegistry.getSecondaryStore().getDeviceSettings(), (devices, deviceSettings) -> {
             Intrinsics.checkNotNullParameter(devices, "devices");
             Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
             LogModule.Settings.debug("CompanionSettingsPresenter", "deviceList/settingList onSuccess");
             CompanionSettingsData.getInstance().setDeviceSettings(deviceSettings);
             return devices;
          }).observeOn(AndroidSchedulers.mainThread());

      Intrinsics.checkNotNullExpressionValue(return_value, "zip(\n            InjectionMember.provideSettingRepository().getDeviceList(forceFetchDeviceList, true)\n                .flatMap { devices ->\n                    val param: List<TargetDeviceInfo> = devices.stream()\n                        .map { device: Device -> TargetDeviceInfo(device) }\n                        .collect(Collectors.toList())\n                    Single.zip(\n                        Single.just(devices),\n                        InjectionCompanion.provideConfigRepository().getMarketplaceStatusForDevices(param),\n                        { devices1: List<Device>, statusMap: Map<String, MarketplaceStatus> ->\n                            devices1.map { device ->\n                                device.isPreferredCapsuleSupported =\n                                    statusMap[device.serviceId]?.isPreferredCapsuleSupported ?: false\n                                device\n                            }\n                        })\n                },\n            InjectionMember.provideSettingRepository().settingListForAllDevices,\n            { devices: List<Device>, deviceSettings: List<DeviceSetting> ->\n                Log.Settings.d(TAG, \"deviceList/settingList onSuccess\")\n                CompanionSettingsData.getInstance().setDeviceSettingList(deviceSettings)\n                devices\n            })\n            .observeOn(AndroidSchedulers.mainThread())");
      return return_value;
   }

   public void onStateChanged(MainViewState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // Every branch hides the section first. Only a specific device other than the cached
      // provision value goes on to load its list, using the state's force-fetch flag.
      if (state instanceof MainViewState.SpecificDevice) {
         MainViewState.SpecificDevice deviceState = (MainViewState.SpecificDevice) state;
         if (Intrinsics.areEqual(deviceState.getServiceId(), ProvisionDataManager.getCachedProvisionValue())) {
            CompanionSettingsView view = getView();
            if (view != null) {
               view.setVisible(false);
            }
         } else {
            CompanionSettingsView view = getView();
            if (view != null) {
               view.setVisible(false);
            }

            loadDeviceList(deviceState.getServiceId(), deviceState.getForceFetchDeviceList());
         }
      } else {
         CompanionSettingsView view = getView();
         if (view != null) {
            view.setVisible(false);
         }
      }
   }

   @Override
   public void detachView() {
      // The wrapper is stopped before the base class drops the view and disposes subscriptions. It
      // is created only in the constructor, so a detached instance is not restarted.
      WatchManagerWrapper companionService = this.companionService;
      if (companionService != null) {
         companionService.stop();
      }
      super.detachView();
   }

   @Override
   public void start() {
      // The store expects a Kotlin function, hence the Unit return. attachView must have run
      // first, since the disposable goes into the base container.
      Disposable disposable = MainStateStore.instance.subscribe(state -> {
         onStateChanged(state);
         return Unit.INSTANCE;
      });
      if (disposable != null) {
         getCompositeDisposable().add(disposable);
      }
   }

   /**
    * Holds no members; the marker constructor only delegates to the private one, which backs the
    * static companion field.
    */
   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
