package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import f.d.q;

import m.n;

/**
 * Remote reset calls. The caller supplies a client built for the server the call must reach.
 */
public interface ResetRemoteSource {
    q<ResetResponse> requestResetUrl(n retrofit);

    q<ResetResponse> requestReset(n retrofit);
}
