/*
 * Decides what the My Capsules screen shows and feeds it capsule items. load() resolves a view
 * state: NO_NETWORK when offline, CAPSULES for all services, or, for one service, a device lookup
 * that yields DEVICE_GUIDE on a locale mismatch. A lookup failure yields NO_CAPSULES_OR_ERROR.
 * CAPSULES starts the paging source on the main thread, which this view model observes forever. On
 * each change it keeps requesting pages until it is back to the count it had before the reload,
 * then posts a copy or an empty-state message. onCleared() detaches the paging source and disposes
 * the pending work.
 */
package com.samsung.android.bixby.assistanthome.marketplace.mycapsules;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class MyCapsulesViewModel extends AndroidViewModel implements Observer<List<DataItem<CapsuleSummary>>> {
    private final MutableLiveData<List<DataItem<CapsuleSummary>>> capsulesLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Item count held before the latest reload; onChanged keeps paging until the list reaches it
     * again.
     */
    private int expectedCount;
    /**
     * Created on the first CAPSULES load with that load's service id. Later loads reuse it, so its
     * service id never changes.
     */
    private MyCapsulesPaging pagingSource;
    private final MutableLiveData<MyCapsulesViewState> viewStateLiveData = new MutableLiveData<>();

    public enum MyCapsulesViewState {
        NO_NETWORK,
        DEVICE_GUIDE,
        CAPSULES,
        NO_CAPSULES_OR_ERROR;

        /**
         * Enum constants are single shared instances, so this message is overwritten each time a
         * state is chosen and the latest assignment wins. CAPSULES never gets one.
         */
        private Function<Context, String> mMessageLocalization;

        public Function<Context, String> getMessageLocalization() {
            Function<Context, String> messageLocalization = this.mMessageLocalization;
            // An unset message becomes a function that returns an empty string.
            return messageLocalization == null ? (context -> "") : messageLocalization;
        }
    }

    public MyCapsulesViewModel(Application application) {
        super(application);
        LogModule.AssiHome.debug("MyCapsulesViewModel", "MyCapsulesViewModel()");
    }

    private void applyViewState(String serviceId, MyCapsulesViewState myCapsulesViewState) {
        LogModule.AssiHome.info("MyCapsulesViewModel", "View mode - %s", myCapsulesViewState);
        this.viewStateLiveData.postValue(myCapsulesViewState);
        if (myCapsulesViewState == MyCapsulesViewState.CAPSULES) {
            loadCapsulesAsync(serviceId);
        }
    }

    private void detachPaging(MyCapsulesPaging myCapsulesPaging) {
        myCapsulesPaging.removeObserver(this);
        myCapsulesPaging.cancel();
    }

    private void loadCapsulesAsync(String serviceId) {
        // Hops to the main thread because observeForever must be called there. The load
        // subscription sets no scheduler, so its callback thread depends on the repository.
        AndroidSchedulers.mainThread().scheduleDirect(() -> loadInternal(serviceId));
    }

    private void loadInternal(String serviceId) {
        startPaging(serviceId);
    }

    // Shows a guide instead of the capsules when the device's Bixby locale differs from the current one.
    private Single<MyCapsulesViewState> resolveDeviceState(String serviceId) {
        // Looks the device up locally first. On error, it searches the fetched device list for a
        // matching service id, and if none matches, the error leads load() to post
        // NO_CAPSULES_OR_ERROR.
        return RepositoryProvider.getMemberRepository().getDeviceFromLocal(serviceId)
                .onErrorResumeNext(RepositoryProvider.getMemberRepository().getDevices(true).flatMap(devices -> {
                    for (Device device : devices) {
                        if (device.getServiceId().equals(serviceId)) {
                            return Single.just(device);
                        }
                    }
                    return Single.error(new Exception("Failed to get device!"));
                })).map(device -> {
                    // A device whose Bixby locale differs from the current one gets DEVICE_GUIDE,
                    // with its name filled into the message twice.
                    if (!AssistantHomeUtils.getBixbyLocale().equals(device.getBixbyLocale())) {
                        String deviceName = device.getDeviceName();
                        MyCapsulesViewState myCapsulesViewState = MyCapsulesViewState.DEVICE_GUIDE;
                        myCapsulesViewState.mMessageLocalization = context -> context.getString(
                                StringResources.assi_home_my_capsules_guide_information, deviceName, deviceName);
                        return myCapsulesViewState;
                    }
                    return MyCapsulesViewState.CAPSULES;
                });
    }

    private Single<MyCapsulesViewState> resolveViewState(String serviceId) {
        // The network check comes first, so an offline device never reaches the device lookup.
        if (!DeviceInfoUtils.isNetworkAvailable(getApplication())) {
            MyCapsulesViewState myCapsulesViewState = MyCapsulesViewState.NO_NETWORK;
            myCapsulesViewState.mMessageLocalization = context -> context.getString(StringResources.assi_home_no_network_connection);
            return Single.just(myCapsulesViewState);
        } else if (isAllServices(serviceId)) {
            return Single.just(MyCapsulesViewState.CAPSULES);
        } else {
            return resolveDeviceState(serviceId);
        }
    }

    private void startPaging(String serviceId) {
        if (this.pagingSource == null) {
            this.pagingSource = new MyCapsulesPaging(serviceId);
            // observeForever delivers updates without a lifecycle owner, so onCleared must remove
            // this observer.
            this.pagingSource.observeForever(this);
        }
        // Snapshot taken before start() clears the items, so a reload aims to restore as many
        // items as were shown before.
        this.expectedCount = this.pagingSource.getItemCount();
        this.pagingSource.start();
    }

    public MyCapsulesPaging getPagingSource() {
        return this.pagingSource;
    }

    public void load(String serviceId) {
        LogModule.AssiHome.info("MyCapsulesViewModel", "load()");
        this.disposables.add(resolveViewState(serviceId).subscribe(
                myCapsulesViewState -> applyViewState(serviceId, myCapsulesViewState),
                th -> onError(th)));
    }

    private boolean isAllServices(String serviceId) {
        return TextUtils.isEmpty(serviceId);
    }

    private void onError(Throwable th) {
        LogModule.AssiHome.error("MyCapsulesViewModel", "onError() - %s", th.getMessage());
        MyCapsulesViewState myCapsulesViewState = MyCapsulesViewState.NO_CAPSULES_OR_ERROR;
        myCapsulesViewState.mMessageLocalization = context -> context.getString(StringResources.assi_home_capsule_detail_server_error);
        this.viewStateLiveData.postValue(myCapsulesViewState);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LogModule.AssiHome.info("MyCapsulesViewModel", "onCleared()");
        Optional.ofNullable(this.pagingSource).ifPresent(myCapsulesPaging -> detachPaging(myCapsulesPaging));
        this.disposables.dispose();
    }

    public LiveData<List<DataItem<CapsuleSummary>>> getCapsules() {
        return this.capsulesLiveData;
    }

    public LiveData<MyCapsulesViewState> getViewState() {
        return this.viewStateLiveData;
    }

    @Override
    public void onChanged(List<DataItem<CapsuleSummary>> list) {
        boolean completed;
        LogModule.AssiHome.debug("MyCapsulesViewModel", "onChanged()");
        // Null comes from MyCapsulesPaging.reset() and means no page has arrived yet.
        if (list == null) {
            LogModule.AssiHome.info("MyCapsulesViewModel", "Invalid items. Ignore.");
            return;
        }
        // Keep paging until at least as many items as before the reload are present.
        if (list.size() < this.expectedCount) {
            completed = !this.pagingSource.loadNextPage();
            LogModule.AssiHome.info("MyCapsulesViewModel", "Load more pages to have %d more items - %b", this.expectedCount - list.size(), completed);
        } else {
            completed = true;
        }
        if (!completed) {
            LogModule.AssiHome.info("MyCapsulesViewModel", "Not completed. Ignore.");
        } else if (list.isEmpty()) {
            MyCapsulesViewState myCapsulesViewState = MyCapsulesViewState.NO_CAPSULES_OR_ERROR;
            myCapsulesViewState.mMessageLocalization = context -> context.getString(StringResources.assi_home_my_capusles_no_item_text);
            this.viewStateLiveData.postValue(myCapsulesViewState);
        } else {
            // Posts a copy so that later pages, which mutate the paging list, do not change a
            // value observers already hold.
            this.capsulesLiveData.postValue(new ArrayList<>(list));
        }
    }
}
