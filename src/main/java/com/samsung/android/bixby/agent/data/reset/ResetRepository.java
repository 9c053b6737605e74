/*
 * Runs the two reset flows as Completables. requestResetUrl fetches the reset URL from the member
 * API and stores it. requestReset builds a client on ResetRequestInfo, whose server URL is that
 * stored value, then sends the DELETE and logs the result. requestResetUrl must therefore have
 * completed before requestReset can reach a server.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.remote.ApiClientBuilder;
import com.samsung.android.bixby.agent.data.config.MemberApiConfig;
import com.samsung.android.bixby.agent.data.config.ServerConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ResetRepository {
    private static ResetRepository instance;

    private final ResetRemoteSource remoteSource;
    private final ResetLocalSource localSource;

    private ResetRepository(ResetRemoteSource remote, ResetLocalSource local) {
        this.remoteSource = remote;
        this.localSource = local;
    }

    /**
     * The sources passed on the first call are kept; later calls return the same instance and
     * ignore their arguments.
     */
    public static synchronized ResetRepository getInstance(
            ResetRemoteSource remote,
            ResetLocalSource local
    ) {
        if (instance == null) {
            instance = new ResetRepository(remote, local);
        }
        return instance;
    }

    public Completable requestReset() {
        LogModule.Repository.info("ResetRepository", "requestReset");

        ServerConfig serverConfig = new ResetRequestInfo();

        // Defer builds the Retrofit client only on subscription, not when requestReset is called,
        // so each subscription gets a fresh client.
        return Observable.defer(() -> Observable.just(ApiClientBuilder.create(serverConfig)))
                .flatMap(remoteSource::requestReset)
                .flatMapCompletable(localSource::checkReset);
    }

    public Completable requestResetUrl() {
        LogModule.Repository.info("ResetRepository", "requestResetUrl");

        ServerConfig serverConfig = new MemberApiConfig();

        // The client uses the plain member API config, because the reset URL is not known yet.
        return Observable.defer(() -> Observable.just(ApiClientBuilder.create(serverConfig)))
                .flatMap(remoteSource::requestResetUrl)
                .flatMapCompletable(localSource::storeResetUrl);
    }
}
