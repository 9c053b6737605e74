/*
 * Base view model for market screens that exposes error visibility, network connectivity and
 * widget items as LiveData. Subclasses load repository results through loadResource or
 * loadResourceWithFlag, which give MarketRepositoryUtils.consumeResponse the caller's consumer and
 * a status callback that runs handleStatus. An ERROR status reaches onSyncFailed, a hook that only
 * logs here, unless hideProgress is set. showError and postNoNetworkStatus write with postValue,
 * so they can run off the main thread.
 */
package com.samsung.android.bixby.assistanthome.market.base;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.market.MarketRepositoryUtils;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.common.vo.Status;

import java.util.List;
import java.util.function.Consumer;

public abstract class MarketBaseViewModel extends AndroidViewModel {

    /**
     * These fields are protected so subclasses can post to them directly, while the getters hand
     * out only the read-only LiveData type.
     */
    protected final MutableLiveData<Boolean> errorVisible;
    protected final MutableLiveData<Boolean> networkConnected;
    protected final MutableLiveData<List<WidgetItem>> marketItems;

    public MarketBaseViewModel(Application application) {
        super(application);
        this.errorVisible = new MutableLiveData<>();
        this.networkConnected = new MutableLiveData<>();
        this.marketItems = new MutableLiveData<>();
        LogModule.AssiHome.info("MarketBaseViewModel", "MarketBaseViewModel()");
    }

    /**
     * Only an ERROR status with hideProgress false calls onSyncFailed. For example, loadResource
     * always passes false, so every ERROR status it receives ends in onSyncFailed.
     */
    private void handleStatus(boolean hideProgress, Status status) {
        if (Status.ERROR == status && !hideProgress) {
            onSyncFailed();
        }
    }

    @Override
    protected void onCleared() {
        LogModule.AssiHome.info("MarketBaseViewModel", "onCleared()");
        super.onCleared();
    }

    protected <T> void loadResource(Resource<T> resource, Consumer<T> consumer) {
        loadResourceWithFlag(resource, consumer, false);
    }

    protected <T> void loadResourceWithFlag(Resource<T> resource, Consumer<T> consumer, boolean hideProgress) {
        MarketRepositoryUtils.consumeResponse(resource, s -> handleStatus(hideProgress, s), consumer);
    }

    public LiveData<List<WidgetItem>> getMarketItems() {
        return this.marketItems;
    }

    public LiveData<Boolean> getErrorVisible() {
        return this.errorVisible;
    }

    public LiveData<Boolean> getNetworkConnected() {
        return this.networkConnected;
    }

    protected void showError(Context context, Throwable th) {
        LogModule.AssiHome.error("MarketBaseViewModel", "onErrorReceived(), error :: " + th.getMessage());
        // The toast is scheduled on the main thread through RxAndroid, and errorVisible uses
        // postValue, so both steps work from a background thread.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Toast.makeText(context, R.string.assi_home_capsule_detail_server_error, Toast.LENGTH_SHORT).show();
        });
        this.errorVisible.postValue(true);
    }

    protected void onSyncFailed() {
        LogModule.AssiHome.info("MarketBaseViewModel", "onSyncFailed()");
    }

    /**
     * Marks the network as disconnected and also raises the error flag, so observers of either
     * stream see the failure.
     */
    protected void postNoNetworkStatus() {
        LogModule.AssiHome.info("MarketBaseViewModel", "postNoNetworkStatus()");
        this.networkConnected.postValue(false);
        this.errorVisible.postValue(true);
    }
}
