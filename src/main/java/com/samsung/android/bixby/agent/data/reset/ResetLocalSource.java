package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import f.d.b_2;

/**
 * Local handling of responses from ResetRemoteSource, run after each remote call.
 */
public interface ResetLocalSource {
    b_2 storeResetUrl(ResetResponse response);

    b_2 checkReset(ResetResponse response);
}
