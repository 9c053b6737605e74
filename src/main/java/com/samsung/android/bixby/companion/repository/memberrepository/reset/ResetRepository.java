/*
 * Runs the two reset flows end to end: it picks a network config, builds a Retrofit client, sends
 * the remote request, then hands the response to the local data source. Each flow returns a
 * Completable that fails at whichever stage reports an error. One shared instance holds the remote
 * and local collaborators given when it was first created.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.RetrofitClient;
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfigManager;

import retrofit2.Retrofit;

/*
 * Class to provide repository
 */
public class ResetRepository implements ResetRepositoryContract {
    private static final String TAG = "ResetRepository";
    private final ResetRemoteRepositoryContract mResetRemoteRepositoryContract;
    private final ResetLocalDataSourceContract mResetLocalDataSourceContract;
    /**
     * This field is not volatile, but it is read and written only inside the synchronized
     * getInstance.
     */
    private static ResetRepository INSTANCE;

    // Prevent direct instantiation
    private ResetRepository(ResetRemoteRepositoryContract resetRemoteRepositoryContract,
                            ResetLocalDataSourceContract resetLocalDataSourceContract) {
        mResetRemoteRepositoryContract = resetRemoteRepositoryContract;
        mResetLocalDataSourceContract = resetLocalDataSourceContract;
    }

    // Client sources for the reset and reset URL requests
    public static ObservableSource<Retrofit> resetClientSource(NetConfig netConfig) {
        return createResetClient(netConfig);
    }

    public static ObservableSource<Retrofit> resetUrlClientSource(NetConfig netConfig) {
        return createResetUrlClient(netConfig);
    }

    /**
     * The first call fixes both collaborators; later calls return that same instance and ignore
     * their arguments.
     */
    public static synchronized ResetRepository getInstance(ResetRemoteRepositoryContract resetRemoteDataSource,
                                                           ResetLocalDataSourceContract resetLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new ResetRepository(resetRemoteDataSource, resetLocalDataSource);
        }
        return INSTANCE;
    }

    private static ObservableSource<Retrofit> createResetClient(NetConfig netConfig) {
        // RetrofitClient.getClient runs when this method runs, which here is inside the defer
        // supplier, so each subscription calls it again; the Observable emits that one client.
        return Observable.just(RetrofitClient.getClient(netConfig));
    }

    private static ObservableSource<Retrofit> createResetUrlClient(NetConfig netConfig) {
        return Observable.just(RetrofitClient.getClient(netConfig));
    }

    // Request to Remote Repository
    @Override
    public Completable requestReset() {
        LogBridge.debug(TAG, "requestReset");

        // The config supplier runs first, then the remote step, then the local step on its result;
        // reset uses the reset config in all three.
        return Observable.defer(() -> resetClientSource(NetConfigManager.getResetConfig()))
                .flatMap(mResetRemoteRepositoryContract::requestReset)
                .flatMapCompletable(mResetLocalDataSourceContract::checkReset);
    }

    // Request to Remote Repository
    @Override
    public Completable requestResetUrl() {
        LogBridge.debug(TAG, "requestResetUrl");

        // Same chain as requestReset, but with the member API config.
        return Observable.defer(() -> resetUrlClientSource(NetConfigManager.getMemberApiConfig()))
                .flatMap(mResetRemoteRepositoryContract::requestResetUrl)
                .flatMapCompletable(mResetLocalDataSourceContract::storeResetUrl);
    }
}
