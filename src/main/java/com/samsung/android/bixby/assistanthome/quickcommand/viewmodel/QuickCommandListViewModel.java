/*
 * Backs the quick command list screen with two LiveData lists of device type data: every supported
 * device subtype, and the devices returned by the device setting repository. The constructor only
 * builds the subtype Observable and asks the repository to observe recipes for the Bixby locale.
 * Nothing is published until observeSupportedDeviceTypes or fetchDeviceList subscribes. Both
 * subscriptions go into one CompositeDisposable, which onCleared disposes.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.component.DataComponent;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandDeviceTypeMapper;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public class QuickCommandListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<QuickCommandDeviceTypeData>> deviceList = new MutableLiveData<>();
    private final MutableLiveData<List<QuickCommandDeviceTypeData>> allDeviceTypes = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ConfigRepositoryImpl companionRepository;
    /**
     * Built by the constructor and subscribed only in observeSupportedDeviceTypes; each call of
     * that method adds one more subscription to the same Observable.
     */
    private Observable<List<SupportedDeviceType>> supportedDeviceTypesSubscription;

    public QuickCommandListViewModel(Application application) {
        super(application);
        companionRepository = (ConfigRepositoryImpl) ServiceAccessor.getPolicyService();
        loadAllDeviceTypeData();
        RepositoryAccessor.getRepository().observeRecipes(QuickCommandUtil.getBixbyLocale());
    }

    private Consumer<List<SupportedDeviceType>> supportedDeviceTypeObserver() {
        return supportedDeviceTypeList -> onSupportedDeviceTypes(supportedDeviceTypeList);
    }

    private void onSupportedDeviceTypes(List<SupportedDeviceType> supportedDeviceTypeList) {
        LogModule.AssiHome.info("QuickCommandListViewModel", "supportedDeviceTypeList observed() +");
        List<QuickCommandDeviceTypeData> deviceTypeList = QuickCommandDeviceTypeMapper.fromSupportedDeviceTypes(supportedDeviceTypeList);
        LogModule.AssiHome.info("QuickCommandListViewModel", "allDeviceTypeList size : " + deviceTypeList.size());
        allDeviceTypes.postValue(deviceTypeList);
        LogModule.AssiHome.info("QuickCommandListViewModel", "supportedDeviceTypeList observed() -");
    }

    /**
     * Maps the raw device list to device type data and posts it. Both log calls read the size, so
     * a null list throws here.
     */
    private void onDeviceListLoaded(List data) {
        LogModule.AssiHome.info("QuickCommandListViewModel", "getDeviceList(), data.size() : "
                + data.size());

        List<QuickCommandDeviceTypeData> deviceTypes = QuickCommandDeviceTypeMapper.fromDevices(data);
        deviceList.postValue(deviceTypes);

        LogModule.AssiHome.info("QuickCommandListViewModel", "deviceTypes.size : " + deviceTypes.size());
    }

    private void loadAllDeviceTypeData() {
        LogModule.AssiHome.info("QuickCommandListViewModel", "loadAllDeviceTypeData()");
        // Passes true where the edit screen passes false. The request is only built here, not
        // subscribed.
        supportedDeviceTypesSubscription = companionRepository.getDeviceSubtypeList(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes without checking its state first. Any later add is disposed at once, so
        // fetchDeviceList and observeSupportedDeviceTypes publish nothing after this.
        disposables.dispose();
    }

    public LiveData<List<QuickCommandDeviceTypeData>> getAllDeviceTypes() {
        return allDeviceTypes;
    }

    public LiveData<List<QuickCommandDeviceTypeData>> getDeviceList() {
        return deviceList;
    }

    public void fetchDeviceList() {

        // Each call adds a new subscription. Failures are only logged, and deviceList keeps its
        // previous value.
        disposables.add(DataComponent.getInstance().getDeviceSettingRepository().getDeviceList(true)
                .subscribe(
                        devices -> onDeviceListLoaded(devices),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandListViewModel", "error, getDeviceList()");
                        }));
    }

    public void observeSupportedDeviceTypes() {
        // Relies on the constructor having built the Observable. Errors are logged and
        // allDeviceTypes keeps its last value.
        disposables.add(supportedDeviceTypesSubscription
                .subscribe(supportedDeviceTypeObserver(),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandListViewModel", "Failed to setSupportedDeviceTypeList" +
                                    "Observe r- " + throwable.getMessage());
                        }));

    }

}
