package com.samsung.android.bixby.agent.data.reset.api;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import f.d.q;

import m.s.b_2;
import m.s.f_2;
import m.s.s;

/**
 * Both calls are keyed by the account user id and share the ResetResponse shape.
 */
public interface ResetApi {
    @f_2("/member/api/v1/users/{userId}/reset/url")
    q<ResetResponse> getResetUrl(@s("userId") String userId);

    @b_2("/member/api/v1/users/{userId}/reset")
    q<ResetResponse> deleteReset(@s("userId") String userId);
}
