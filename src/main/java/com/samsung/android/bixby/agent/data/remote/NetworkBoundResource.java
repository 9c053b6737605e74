package com.samsung.android.bixby.agent.data.remote;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse;

import java.util.Objects;

/**
 * A generic class that can provide a resource backed by both a local source and the network.
 *
 * @param <ResultType>  Type for the Resource data.
 * @param <RequestType> Type for the API response.
 */

public abstract class NetworkBoundResource<ResultType, RequestType> {
    /**
     * The constructor attaches sources through the main-thread executor, because
     * MediatorLiveData.addSource must run on the main thread.
     */
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private final Context context;

    // number of retry for token expire
    private int retryCount = 2;

    public NetworkBoundResource(AppExecutors appExecutors, Context context) {
        this.appExecutors = appExecutors;
        this.context = context;

        // Called from this constructor, so a subclass override runs before the subclass's own
        // fields are set and must not rely on them.
        LiveData<ResultType> lcData = loadFromDb();
        appExecutors.getMainThread().execute(() -> load(lcData));
    }

    private void load(final LiveData<ResultType> dbLiveData) {
        result.addSource(dbLiveData, data -> processLocal(dbLiveData, data));
    }

    private void processLocal(final LiveData<ResultType> dbLiveData, ResultType data) {
        appExecutors.getMainThread().execute(() -> handleLocalResult(dbLiveData, data));
    }

    private void handleLocalResult(LiveData<ResultType> dbLiveData, ResultType data) {
        // The database source is removed first, so only the first local emission decides whether
        // to fetch. Later emissions go to the success path or to the loading path.
        result.removeSource(dbLiveData);
        if (shouldFetch(data)) {
            // Before posting new resources, do refresh-token
            refreshTokenAndFetch(dbLiveData);
        } else {
            result.addSource(dbLiveData, this::postSuccessValue);
        }
    }

    /**
     * A token is requested only when no account info exists. If the request fails, result gets a
     * 403 error with null data and no source stays attached.
     */
    private void refreshTokenAndFetch(final LiveData<ResultType> dbLiveData) {
        if (SaHelper.getSaInfo() == null) {
            // SA token request
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onResult() {
                    LogModule.Repository.info("NetworkBoundDataSource", "Access token refreshed");
                    attachSources(dbLiveData);
                }

                @Override
                public void onError(int errorCode) {
                    LogModule.Repository.error("NetworkBoundDataSource", "Access token refresh failed");
                    result.postValue(Resource.error("SaHelper.requestToken failed", "API.MKP_1011.403", null));
                }
            });
        } else {
            attachSources(dbLiveData);
        }
    }

    private void attachSources(final LiveData<ResultType> dbLiveData) {
        // A new call is created for each attempt, so a retry sends a fresh request.
        LiveData<ApiResponse<RequestType>> apiLiveData = createCall();
        onBeforeFetch(apiLiveData);

        // Before posting new resources, fill up values with dbLiveData
        result.addSource(dbLiveData, this::setLoadingValue);

        // Replace MediatorLiveData with new values (from network)
        result.addSource(apiLiveData, apiResponse -> handleResponse(apiLiveData, dbLiveData, apiResponse));
    }

    /**
     * Both sources are removed before any branch re-adds dbLiveData. addSource throws when the
     * same LiveData is added again with a different observer.
     */
    private void handleResponse(LiveData<ApiResponse<RequestType>> apiLiveData,
                                LiveData<ResultType> dbLiveData,
                                ApiResponse<RequestType> response) {
        result.removeSource(apiLiveData);
        result.removeSource(dbLiveData);
        if (response.isSuccessful()) {
            appExecutors.getNetworkIO().execute(() -> saveAndReload(response));
        } else {
            onFetchFailed(response);
            String errorCode = NetUtils.parseResultCode(response.errorMessage);

            // SA token errors: refresh the token and retry
            if ("API.MKP_1011.403".equals(errorCode) ||
                    ("API.MKP_1002.400".equals(errorCode) && SaHelper.getSaInfo() == null)) {
                retryAfterTokenExpired(dbLiveData, response);
            }
            // exceptional cases
            else if ("API.BXB_1015.403".equals(errorCode) || "API.BXB_1014.403".equals(errorCode)
                    || "API.BXB_1016.403".equals(errorCode)) {

                // No source is re-added here, so result keeps its last loading value.
                ResetHelper.applyResetResult(errorCode);
            } else {
                result.addSource(dbLiveData,
                        errBody -> setErrorValue(response, errorCode, errBody));
            }
        }
    }

    protected void retryAfterTokenExpired(final LiveData<ResultType> dbLiveData,
                                          ApiResponse<RequestType> response) {
        LogModule.Repository.error("NetworkBoundDataSource", "Token expired");

        // check before processing on token refresh
        if (retryCount > 0) {
            retryCount--;
            refreshTokenAndFetch(dbLiveData);
            LogModule.Repository.debug("NetworkBoundDataSource", "retryCountBySATokenExpired : " + retryCount);
        } else {
            LogModule.Repository.debug("NetworkBoundDataSource", "CANCELED by exceeded retry count.");
            result.addSource(dbLiveData, request -> onRequestFailed(response, request));
        }
    }

    private void onRequestFailed(ApiResponse<RequestType> response, ResultType dbResultType) {
        String errorCode = NetUtils.parseResultCode(response.errorMessage);
        // Normal error
        setValue(Resource.error(response.errorMessage, errorCode,
                dbResultType));
    }

    /**
     * Runs on the network executor. A null body skips saving, but the data is still reloaded from
     * the database.
     */
    private void saveAndReload(ApiResponse<RequestType> response) {
        if (response.body != null) {
            saveCallResult(extractBody(response));
        }
        appExecutors.getMainThread().execute(this::reloadLocal);
    }

    private void reloadLocal() {
        // Observes a new LiveData from loadFromDb; the earlier database source stays detached.
        result.addSource(loadFromDb(), data -> setSuccessValue(data));
    }

    /**
     * Observers pass the database value as element 0; a null value becomes a null body.
     */
    private void setLoadingValue(Object... dbSources) {
        ResultType body = dbSources[0] != null ? (ResultType) dbSources[0] : null;
        setValue(Resource.loading(body));
    }

    private void setSuccessValue(Object... db) {
        ResultType body = db[0] != null ? (ResultType) db[0] : null;
        postValue(Resource.success(body));
    }

    private void setErrorValue(ApiResponse<RequestType> response, String error, Object... db) {
        ResultType body = db[0] != null ? (ResultType) db[0] : null;
        setValue(Resource.error(response.errorMessage, error, body));
    }

    // Intermediate callback for setValue()
    private void setValue(Resource<ResultType> resource) {
        // The value is not set when getValue() already equals the new resource (null-safe), so an equal
        // Resource is not emitted twice.
        if (!Objects.equals(result.getValue(), resource)) {
            result.postValue(resource);
        }
    }

    // Intermediate callback for postValue()
    private void postValue(Resource<ResultType> resource) {
        if (!Objects.equals(result.getValue(), resource)) {
            result.setValue(resource);
        }
    }

    private void postSuccessValue(Object... db) {
        ResultType body = db[0] != null ? (ResultType) db[0] : null;
        postValue(Resource.success(body));
    }


    // Saves the data fetched from the network
    protected abstract void saveCallResult(RequestType item);

    // Callback from async data loading from network successfully
    protected RequestType extractBody(ApiResponse<RequestType> response) {
        return response.body;
    }

    // Callback from async data loading from network failure
    protected void onFetchFailed(ApiResponse<RequestType> response) {
        // do nothing
    }

    // Called before the data loading from the network
    protected void onBeforeFetch(LiveData<ApiResponse<RequestType>> response) {
        // do nothing
    }

    // Callback when deciding if DB data should be updated
    protected abstract boolean shouldFetch(ResultType data);

    // Get data stored on DB
    protected abstract LiveData<ResultType> loadFromDb();

    // Get data through network
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    // Expose Data
    public LiveData<Resource<ResultType>> getResult() {
        return result;
    }
}
