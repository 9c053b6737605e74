/*
 * Fetches tutorial feature lists from the remote tutorial service and rewrites each feature's
 * detail URL to carry a Bixby language parameter. getAllFeatureList first loads the device list
 * from the member device repository, then requests features for all of those devices' subtypes.
 * getSpecificFeatureList requests features for one target device. Both routes end in
 * getFeatureList, which unwraps the ResponseCommon payload and then edits the URLs in place. The
 * lambdas call the public static entry points, which forward to private helpers.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.tutorial;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.tutorial.remote.TutorialService;
import com.samsung.android.bixby.companion.repository.companionrepository.utils.FeatureUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureListRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.InjectionMember;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;

public class TutorialRepository implements ITutorialDataSource {
    // Entry point used by the detail url language mapper function.
    public static FeatureList withLanguageInDetailUrls(String currentLanguageCode, FeatureList featureList) {
        return addLanguageToDetailUrls(currentLanguageCode, featureList);
    }

    // Entry point used by the device list function.
    public static SingleSource featureListForDevices(TutorialRepository repository, List deviceList) {
        return repository.buildFeatureListForDevices(deviceList);
    }

    /**
     * Nothing is sent until the returned Single is subscribed. A service error ends the Single
     * with that error, so the URL stage never runs.
     */
    private Single<FeatureList> getFeatureList(FeatureListRequestBody requestBody, String currentLanguageCode) {
        Single<ResponseCommon<FeatureList>> response = getTutorialService().getFeatureList(requestBody);
        // Map the response, then add the language parameter to each detail url.
        Single<FeatureList> featureList = response.map(ResponseCommon::getDetail);
        // This stage receives the FeatureList produced by the detail stage, so it has to stay
        // after that stage.
        return featureList.map(list -> withLanguageInDetailUrls(currentLanguageCode, list));
    }

    /**
     * Changes each Feature in place and returns the same FeatureList instance, so what the Single
     * emits is the object received from the service. An empty item list comes back unchanged.
     */
    private static FeatureList addLanguageToDetailUrls(String currentLanguageCode, FeatureList featureList) {
        for (Feature feature : featureList.getItems()) {
            final String oldDetailUrl = feature.getDetailUrl();
            feature.setDetailUrl(FeatureUtils.addBixbyLanguageParamInDetailUrl(oldDetailUrl, currentLanguageCode));
        }
        return featureList;
    }

    private TutorialService getTutorialService() {
        return CompanionServiceMgr.INSTANCE.getTutorialService();
    }

    /**
     * Collects subtypes in device order, keeping duplicates. An empty device list still produces a
     * request, with an empty subtype list.
     */
    private SingleSource buildFeatureListForDevices(List<Device> deviceList) {
        List<String> deviceSubTypes = new ArrayList<>();
        for (Device device : deviceList) {
            deviceSubTypes.add(device.getDeviceSubtype());
        }

        // Locale and target device are null here, so the subtypes alone shape the request. The
        // language put into the URLs comes from the current Bixby locale instead.
        FeatureListRequestBody requestBody = new FeatureListRequestBody(null, null, deviceSubTypes);
        return getFeatureList(requestBody, BixbyUtil.getBixbyLocale());
    }

    @Override
    public Single<FeatureList> getAllFeatureList() {
        // flatMap subscribes to the feature request only after the device list is emitted. An
        // error from either stage ends the result with that error.
        Single<List<Device>> deviceList = InjectionMember.provideDeviceRepository().getDeviceList(false);
        // Turn the device list into a feature list request.
        return deviceList.flatMap(list -> featureListForDevices(this, list));
    }

    @Override
    public Single<FeatureList> getSpecificFeatureList(final String bixbyLocaleCode, final TargetDeviceInfo specificTargetDeviceInfo) {
        // The double-brace initializer makes an anonymous ArrayList subclass holding just this
        // device's subtype. The request carries the passed locale code, while the URLs get the
        // device's own Bixby language code, so the two can differ. A null specificTargetDeviceInfo
        // throws NullPointerException here, synchronously, before any Single exists.
        return getFeatureList(new FeatureListRequestBody(bixbyLocaleCode, specificTargetDeviceInfo, new ArrayList<String>() {{
            add(specificTargetDeviceInfo.getDeviceSubtype());
        }}), specificTargetDeviceInfo.getBixbyLanguageCode());
    }
}
