package com.samsung.android.bixby.companion.repository.memberrepository.reset.remote;

import Bt.b_2;
import Bt.f_2;
import Bt.s_2;

import Vp.p_2;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

public interface ResetRemoteService {

    /**
     * userId fills the {userId} path segment; both endpoints share this base path.
     */
    @b_2("/member/api/v1/users/{userId}/reset")
    p_2<ResetResponse> deleteReset(@s_2("userId") String userId);

    @f_2("/member/api/v1/users/{userId}/reset/url")
    p_2<ResetResponse> getResetUrl(@s_2("userId") String userId);
}
