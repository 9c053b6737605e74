package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import repository.ConfigClientSupplier;
import repository.LocalFunction;
import repository.RemoteFunction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.RetrofitClient;
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfigManager;

import iq.E_2;
import iq.m_2;

/*
 * Class to provide repository
 */
public class ResetRepository implements ResetRepositoryContract {
    private static final String TAG = "ResetRepository";
    private final ResetRemoteRepositoryContract mResetRemoteRepositoryContract;
    private final ResetLocalDataSourceContract mResetLocalDataSourceContract;
    /**
     * Not volatile; every read and write goes through the synchronized getInstance.
     */
    private static ResetRepository INSTANCE;

    // Prevent direct instantiation
    private ResetRepository(ResetRemoteRepositoryContract resetRemoteRepositoryContract,
                            ResetLocalDataSourceContract resetLocalDataSourceContract) {
        mResetRemoteRepositoryContract = resetRemoteRepositoryContract;
        mResetLocalDataSourceContract = resetLocalDataSourceContract;
    }

    // Client sources for the reset and reset URL requests
    public static ObservableSource resetClientSource(NetConfig netConfig) {
        return createResetClient(netConfig);
    }

    public static ObservableSource resetUrlClientSource(NetConfig netConfig) {
        return createResetUrlClient(netConfig);
    }

    /**
     * The arguments are used only on the first call; later calls return the first instance and
     * ignore them.
     */
    public static synchronized ResetRepository getInstance(ResetRemoteRepositoryContract resetRemoteDataSource,
                                                           ResetLocalDataSourceContract resetLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new ResetRepository(resetRemoteDataSource, resetLocalDataSource);
        }
        return INSTANCE;
    }

    private static ObservableSource createResetClient(NetConfig netConfig) {
        return Observable.m(RetrofitClient.getClient(netConfig));
    }

    private static ObservableSource createResetUrlClient(NetConfig netConfig) {
        return Observable.m(RetrofitClient.getClient(netConfig));
    }

    // Request to Remote Repository
    @Override
    public Completable requestReset() {
        LogBridge.debug(TAG, "requestReset");

        // The config supplier runs first, then the remote step, then the local step on its result;
        // reset uses the reset config with selector 1 in all three.
        return new E_2(
                new m_2(new ConfigClientSupplier(NetConfigManager.getResetConfig(), 1), 0)
                        .j(new RemoteFunction(mResetRemoteRepositoryContract, 1), Integer.MAX_VALUE),
                new LocalFunction(mResetLocalDataSourceContract, 1));
    }

    // Request to Remote Repository
    @Override
    public Completable requestResetUrl() {
        LogBridge.debug(TAG, "requestResetUrl");

        // Same chain as requestReset, but with the member API config and selector 0 throughout.
        return new E_2(
                new m_2(new ConfigClientSupplier(NetConfigManager.getMemberApiConfig(), 0), 0)
                        .j(new RemoteFunction(mResetRemoteRepositoryContract, 0), Integer.MAX_VALUE),
                new LocalFunction(mResetLocalDataSourceContract, 0));
    }
}
