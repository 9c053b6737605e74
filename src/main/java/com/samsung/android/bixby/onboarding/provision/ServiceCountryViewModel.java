/*
 * Builds the device and country lists for choosing a service country and posts them to two
 * LiveData fields. loadCountries has two paths. With no device ids, it posts a two-entry fallback,
 * built from the region code and this device's id, to the device list only. Otherwise it fills one
 * list through a ConsentLauncher callback for each id and posts that list to both fields.
 * addCurrentDevice appends an entry for this device, with an image picked by theme and form
 * factor.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.onboarding.model.entity.Country;
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;
import com.samsung.sdk.bixby.voice.onboarding.vo.Device;

import config.SettingsReader;

import format.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launchers.ConsentLauncher;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import navigation.ProvisioningNavigator;

import predicates.DevicePredicate;

import provisioning.DisposableHolder;

import res.Drawables;
import res.Strings;

import settings.Settings;

import support.ProvisioningDialogHelper;
import support.ProvisioningDependencies;

import utils.ActivityStarter;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public class ServiceCountryViewModel extends ProvisioningBaseViewModel {

    /**
     * Holds disposables that onCleared clears; subclasses chain to that through super.onCleared.
     */
    public final DisposableHolder disposableHolder = new DisposableHolder();
    public final MutableLiveData<List<Country>> countriesLiveData =
            new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<List<Country>> deviceListLiveData =
            new MutableLiveData<>(Collections.emptyList());
    /**
     * Read once in the constructor. It becomes the id of the entry added by addCurrentDevice and
     * of the second fallback Country in loadCountries.
     */
    public final String deviceId;

    public ArrayList<Country> countryItems;
    public ArrayList<Device> deviceItems;

    public ServiceCountryViewModel(Application application,
                                   ProvisioningDependencies provisioningDependencies,
                                   ProvisioningNavigator navigator,
                                   ProvisioningDialogHelper dialog,
                                   Lifecycle lifecycleOwner) {
        super(application, provisioningDependencies, navigator, dialog, lifecycleOwner);
        Settings.getInstance();
        deviceId = SettingsReader.getDeviceId();
    }

    @Override
    public void onCleared() {
        disposableHolder.clear();
    }

    public final void addCurrentDevice(Context context, ArrayList<Device> deviceItems) {
        // The selected id doubles as the display name, and it gets the localized current-device
        // label only when it is non-empty and some existing item matches
        // DevicePredicate(deviceName, 24). For example, a name N becomes N, a space, and the
        // label.
        String deviceName = ActivityStarter.getSelectedDeviceId();
        if(!TextUtils.isEmpty(deviceName) && deviceItems.stream().anyMatch(new DevicePredicate(deviceName, 24))) {
            deviceName = StringFormatter.join(deviceName, " ", context.getString(Strings.onboarding_provision_service_country_current_device));
        }

        // Four images are possible, picked by dark theme and then tablet flag; for example, dark
        // theme on a non-tablet picks the mobile_dark drawable.
        boolean isTablet = FeatureFlag.IS_TABLET.isEnabled();
        int imageId;
        if (ActivityStarter.isDarkTheme(context)) {
            imageId = isTablet ?
                    Drawables.onboarding_provision_service_country_tablet_dark :
                    Drawables.onboarding_provision_service_country_mobile_dark;
        } else {
            imageId = isTablet ?
                    Drawables.onboarding_provision_service_country_tablet_light :
                    Drawables.onboarding_provision_service_country_mobile_light;
        }

        // Turns the resource id into an android.resource URI from its package, type and entry
        // names, so the image can be stored in Device as a string.
        Uri uri = Uri.parse("android.resource://"
                + context.getResources().getResourcePackageName(imageId) + "/"
                + context.getResources().getResourceTypeName(imageId) + "/"
                + context.getResources().getResourceEntryName(imageId));

        // Mutates the caller's list in place; the new entry carries this model's deviceId and the
        // flag true.
        deviceItems.add(new Device(uri.toString(), deviceName, deviceId, true));
    }

    public final void loadCountries(Context context, List<String> deviceList) {
        // A null list and an empty list take the same fallback path.
        if (deviceList == null || deviceList.isEmpty()) {
            LogModule.OnBoarding.debug("ServiceCountryViewModel", "device is null or empty");

            ArrayList<Country> countries = new ArrayList<>();
            Settings.getInstance();
            String regionCode = SettingsReader.getCountryCode();
            // Fallback entries are a Country built from the region code and one built from this
            // device's id, in that order.
            Country country = new Country(context, regionCode);
            countries.add(country);
            Country currentDevice = new Country(context, deviceId);
            countries.add(currentDevice);

            deviceListLiveData.postValue(countries);
            // The country list is cleared in the fallback case, so only the device list shows
            // entries.
            countriesLiveData.postValue(Collections.emptyList());
            return;
        }

        ArrayList<Country> countries = new ArrayList<>();
        // ConsentLauncher, tagged 12, gets this model, the target list and the context, and is
        // applied to each id in order to fill countries.
        deviceList.forEach(new ConsentLauncher(this, 12, countries, context));

        // The same list instance goes to both LiveData fields; postValue lets this run off the
        // main thread.
        deviceListLiveData.postValue(countries);
        countriesLiveData.postValue(countries);
    }
}
