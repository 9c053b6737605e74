/*
 * Fetches feature lists from the server, rewrites each feature's detail URL with a language code,
 * and stores the items before emitting them. getFeatureList and getFeatureListForDevice both end
 * in fetchFeatureList. It unwraps the SyncConfig response and passes it through
 * ProcessFeatureListFunction back into processFeatureList and applyDetailUrls. Storing goes
 * through featureDao.updateWithNewList, which also copies each stored read flag onto the same
 * Feature objects, so the emitted list carries read state. markFeatureRead only writes to the DAO,
 * on the network executor.
 */
package com.samsung.android.bixby.companion.repository.service.feature;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureListRequestBody;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.feature.api.SyncConfig;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;
import com.samsung.android.bixby.companion.repository.service.util.UrlUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class FileStore implements FeatureRepository {

    private MetaSessionDao featureDao;
    private ExecutorProvider executor;

    /**
     * Package-private; MetaSessionRepositoryModule builds instances with the executor and DAO it
     * is given.
     */
    FileStore(ExecutorProvider executor, MetaSessionDao featureDao) {
        this.executor = executor;
        this.featureDao = featureDao;
    }

    /**
     * Shared network step: POSTs the body, takes the response detail and runs it through
     * applyDetailUrls with languageCode, which stores it as a side effect; a failed request
     * reaches neither step.
     */
    private Single<FeatureList> fetchFeatureList(FeatureListRequestBody requestBody, String languageCode) {
        return getFeatureApi().fetchFeatureList(requestBody)
                .map(ResponseCommon::getDetail)
                .map(new ProcessFeatureListFunction(this, languageCode));
    }

    /**
     * Looked up from ServiceManager on each call rather than held in a field.
     */
    private SyncConfig getFeatureApi() {
        return ServiceManager.getInstance().getSyncConfig();
    }

    /**
     * Sends only each device's subtype, in list order, with null language and target; an empty
     * device list still sends a request with an empty type list. Detail URLs use the current Bixby
     * locale.
     */
    private Single<FeatureList> fetchFeatureListForDevices(List<Device> deviceList) {
        List<String> deviceTypeList = new ArrayList<>();

        for (Device device : deviceList) {
            deviceTypeList.add(device.getDeviceSubtype());
        }

        return fetchFeatureList(
                new FeatureListRequestBody(null, null, deviceTypeList),
                BixbyUtil.getBixbyLocale()
        );
    }

    /**
     * Mutates the Feature objects in place and returns the same FeatureList. The DAO write runs on
     * whatever thread the Single emits on, and it also sets isRead on these items from the stored
     * rows.
     */
    private FeatureList applyDetailUrls(String languageCode, FeatureList featureList) {
        List<Feature> featureItems = featureList.getItems();

        for (Feature feature : featureItems) {
            String detailUrl = feature.getDetailUrl();
            detailUrl = UrlUtils.appendBlc(detailUrl, languageCode);
            feature.setDetailUrl(detailUrl);
        }

        // save featureList into DB

        featureDao.updateWithNewList(featureItems);

        return featureList;
    }

    private void persistReadState(String featureId) {
        featureDao.setFeatureRead(featureId, true);
    }

    @Override
    public Single<FeatureList> getFeatureList() {
        return RepositoryProvider.getMemberRepository().getDevices(false)
                .flatMap(this::fetchFeatureListForDevices);
    }

    @Override
    public Single<FeatureList> getFeatureListForDevice(String languageCode,
                                                  TargetDeviceInfo targetDeviceInfo) {
        // One-element list built with an anonymous ArrayList subclass.
        List<String> deviceTypeList = new ArrayList<String>() {{
            add(targetDeviceInfo.getDeviceSubtype());
        }};

        // The request carries the languageCode argument, but detail URLs are rewritten with the
        // device's own Bixby language code.
        return fetchFeatureList(
                new FeatureListRequestBody(languageCode, targetDeviceInfo, deviceTypeList),
                targetDeviceInfo.getBixbyLanguageCode());

    }

    @Override
    public void markFeatureRead(String featureId) {
        // Returns before the write happens and reports no result; the DAO update changes only an
        // existing row whose flag differs.
        Runnable readTask = () -> persistReadState(featureId);
        executor.getNetworkExecutor().execute(readTask);
    }

    /**
     * Public so ProcessFeatureListFunction, which holds this instance, can call it from the
     * response chain.
     */
    public FeatureList processFeatureList(String languageCode, FeatureList featureList) {
        return applyDetailUrls(languageCode, featureList);
    }
}
