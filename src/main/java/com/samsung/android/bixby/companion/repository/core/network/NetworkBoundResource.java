/*
 * Builds one LiveData of Resource values from a database source and a network call, with
 * subclasses supplying loadFromDb, createCall, shouldFetch and saveCallResult. The first database
 * value decides, through shouldFetch, whether to fetch. Without a fetch, each later database value
 * is sent as success. With a fetch, database values are sent as loading while the call runs. A
 * successful reply is saved on the network executor and then a fresh database query feeds success
 * values. A failed reply either retries, runs a reset, or is sent as an error carrying the current
 * database data. Every source change on result runs on the main executor, because
 * MediatorLiveData.addSource and removeSource need the main thread.
 */
package com.samsung.android.bixby.companion.repository.core.network;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.data.remote.api.ApiResponse;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.ResultListener;

import java.util.Objects;

/**
 * A generic class that can provide a resource backed by both the database and the network.
 *
 * @param <ResultType>  Type for the Resource data.
 * @param <RequestType> Type for the API response.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final ExecutorProvider appExecutors;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private final Context context;
    /**
     * Retries left for the token-expiry codes. Starting at 2 allows three calls in all: two
     * failures lead to retries, counting 2 to 1 and then 1 to 0, and the third failure is sent as
     * an error.
     */
    private int retryCount = 2;


    public NetworkBoundResource(ExecutorProvider appExecutors, Context context) {
        this.appExecutors = appExecutors;
        this.context = context;

        LiveData<ResultType> dbSource = loadFromDb();

        // The source is attached on the main executor, since addSource cannot be called from a
        // background thread.
        appExecutors.getMainExecutor().execute(() -> observeDb(dbSource));
    }

    /**
     * Subclasses can override this to pick the saved item out of the response, and it is called
     * only when the body is not null.
     */
    protected RequestType getBody(ApiResponse<RequestType> response) {
        return response.body;
    }

    private void observeDb(LiveData<ResultType> dbSource) {
        result.addSource(dbSource, data -> {
            onDbValueLoaded(dbSource, data);
        });
    }


    /**
     * The decision is posted to the main executor instead of being made inside the observer
     * callback, so the source is removed outside its own dispatch.
     */
    private void onDbValueLoaded(LiveData<ResultType> dbSource, ResultType data) {
        appExecutors.getMainExecutor().execute(() -> {
            handleDbResult(dbSource, data);
        });

    }

    private void handleDbResult(LiveData<ResultType> dbSource, ResultType data) {
        // Removing the source first means only the first database value reaches shouldFetch; later
        // values go to whichever observer is attached next.
        result.removeSource(dbSource);
        if (shouldFetch(data)) {
            fetchFromNetwork(dbSource);
        } else {
            // Once re-added, the source hands over its current value at once if it has one and
            // result is active, so callers see success without waiting for a new database change.
            result.addSource(dbSource, newData -> postSuccess(newData));
        }
    }

    private void postSuccess(ResultType newData) {
        postValueIfChanged(Resource.success(newData));
    }

    private void onFetchResponse(LiveData<ResultType> dbSource, LiveData<ApiResponse<RequestType>> apiResponse, ApiResponse<RequestType> response) {
        result.removeSource(apiResponse);
        result.removeSource(dbSource);
        // Both sources were removed above, so loading values stop. Saving runs on the network
        // executor to keep the database write off the main thread.
        if (response.isSuccessful()) {
            appExecutors.getNetworkExecutor().execute(() -> saveResponse(response));
        } else {
            onFetchFailed(response);
            final String errorCode = NetUtils.parseResultCode(response.errorMessage);
            // The second code leads to a retry only when review is disabled; when review is
            // enabled it falls to the generic error branch. The codes are compared as returned by
            // NetUtils.parseResultCode.
            if ("API.MKP_1011.403".equals(errorCode) ||
                    ("API.MKP_1002.400".equals(errorCode) && !FeatureBridge.isReviewEnabled())) {
                retryAfterTokenExpired(dbSource, response);
            } else if ("API.BXB_1015.403".equals(errorCode)
                    || "API.BXB_1014.403".equals(errorCode)
                    || "API.BXB_1016.403".equals(errorCode)) {
                // For these three codes no further value is sent, so result keeps its last loading
                // value.
                ResetHelper.applyResetResult(errorCode);
            } else {
                // Each database value from now on is sent as an error, carrying the message, the
                // parsed code and that value.
                result.addSource(dbSource, newData -> setError(response, errorCode, newData));
            }
        }
    }

    private void setError(ApiResponse<RequestType> response, String errorCode, ResultType newData) {
        setValueIfChanged(Resource.error(response.errorMessage, errorCode, newData));
    }

    /**
     * A null body skips the save, but the database is still queried again, so observers get a
     * success value either way.
     */
    private void saveResponse(ApiResponse<RequestType> response) {
        if (response.body != null) {
            saveCallResult(getBody(response));
        }

        appExecutors.getMainExecutor().execute(() -> observeDbAfterSave());
    }

    /**
     * loadFromDb is called again to get a new query rather than reusing the removed source, so the
     * saved rows are read back and every later change is sent as success.
     */
    private void observeDbAfterSave() {
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, newData -> postSuccessFromDb(newData));

    }

    private void postSuccessFromDb(ResultType newData) {
        postValueIfChanged(Resource.success(newData));
    }

    private void setLoading(ResultType newData) {
        setValueIfChanged(Resource.loading(newData));
    }

    /**
     * When review is disabled, the call waits for a FeatureBridge callback: onResult starts it and
     * onError ends with an error. When review is enabled, the call starts at once.
     */
    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        if (!FeatureBridge.isReviewEnabled()) {
            FeatureBridge.observeEvents(new ResultListener() {
                @Override
                public void onError(int errCode) {
                    LogBridge.error("NetworkBoundDataSource", "Access token refresh failed");
                    // This error carries no database data, and the code matches the one that leads
                    // to retries in onFetchResponse.
                    result.setValue(Resource.error("SaHelper.requestToken failed", "API.MKP_1011.403", null));
                }

                @Override
                public void onResult() {
                    LogBridge.info("NetworkBoundDataSource", "Access token refreshed");
                    loadSources(dbSource);
                }
            });
        } else {
            loadSources(dbSource);
        }
    }

    private void loadSources(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> liveData = createCall();
        onBeforeFetch(liveData);
        // Loading values carry the database data so the UI can show cached content during the
        // call. onBeforeFetch sees the call's LiveData before it is observed.
        result.addSource(dbSource, newData -> setLoading(newData));
        result.addSource(liveData, response -> onFetchResponse(dbSource, liveData, response));
    }

    /**
     * The equality check relies on Resource's equals, so a value equal to the current one is not
     * sent again. setValue applies the value at once and must run on the main thread.
     */
    private void setValueIfChanged(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    /**
     * postValue queues the value for the main thread, so it may be called from any thread. The
     * comparison is made against the value already applied, not against one still waiting in the
     * queue.
     */
    private void postValueIfChanged(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    /**
     * The result code is parsed here again from the error message, the same way onFetchResponse
     * does.
     */
    private void postError(ApiResponse<RequestType> response, ResultType newData) {
        final String resultCode = NetUtils.parseResultCode(response.errorMessage);
        setValueIfChanged(Resource.error(response.errorMessage, resultCode, newData));
    }

    /**
     * Called to save the result of the API response into the database.
     */
    protected abstract void saveCallResult(RequestType item);

    /**
     * Called with the data in the database to decide whether it should be fetched from the
     * network.
     */
    protected abstract boolean shouldFetch(ResultType data);

    /**
     * Called to get the cached data from the database.
     */
    protected abstract LiveData<ResultType> loadFromDb();

    /**
     * Called to create the API call.
     */
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    /**
     * Called when the fetch fails.
     */
    protected void onFetchFailed(ApiResponse<RequestType> response) {
    }

    protected void onBeforeFetch(LiveData<ApiResponse<RequestType>> createCall) {

    }

    protected void retryAfterTokenExpired(LiveData<ResultType> dbSource, ApiResponse<RequestType> response) {
        LogBridge.error("NetworkBoundDataSource", "Token expired");
        // Each retry lowers the count before fetching again, so a resource makes at most two
        // retries over its lifetime.
        if (retryCount > 0) {
            retryCount--;
            fetchFromNetwork(dbSource);
            LogBridge.debug("NetworkBoundDataSource", "retryCountBySATokenExpired : " + retryCount);
        } else {
            LogBridge.debug("NetworkBoundDataSource", "CANCELED by exceeded retry count.");
            // Once the retries run out, each database value is sent as an error with the last
            // failed response.
            result.addSource(dbSource, value -> postError(response, value));
        }
    }

    /**
     * Returns a LiveData object that represents the resource.
     */
    public LiveData<Resource<ResultType>> getResult() {
        return result;
    }
}
