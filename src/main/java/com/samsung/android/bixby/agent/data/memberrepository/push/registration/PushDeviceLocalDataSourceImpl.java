/*
 * Process-wide singleton that checks a push device response and logs its result message, reporting
 * success or failure as a Completable without storing anything.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;

import io.reactivex.Completable;

public class PushDeviceLocalDataSourceImpl implements PushDeviceLocalDataSource {

    private static final String TAG = "PushDeviceLocalDataSource";

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once, on the first getInstance call, with
     * class initialization providing thread safety.
     */
    private static class InstanceHolder {
        private static final PushDeviceLocalDataSourceImpl INSTANCE =
                new PushDeviceLocalDataSourceImpl();
    }

    public static PushDeviceLocalDataSourceImpl getInstance() {
        return PushDeviceLocalDataSourceImpl.InstanceHolder.INSTANCE;
    }

    @Override
    public Completable storePushResult(PushDeviceResponse pushDeviceResponse) {
        LogModule.Repository.info(TAG, "storePushResult");

        // A missing response or result becomes an error Completable; a null message alone still
        // completes.
        if (pushDeviceResponse == null || pushDeviceResponse.getResult() == null) {
            return Completable.error(new Throwable("PushDevice Result is null"));
        }

        String result = pushDeviceResponse.getResult().getResultMessage();
        if (result != null) {
            LogModule.Repository.info(TAG, "storePushResult is " + result);
        } else {
            LogModule.Repository.info(TAG, "result message is null");
        }

        return Completable.complete();
    }
}
