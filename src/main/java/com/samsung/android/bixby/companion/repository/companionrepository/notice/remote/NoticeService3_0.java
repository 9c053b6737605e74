package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import Bt.f_2;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

public interface NoticeService3_0 extends NoticeService {

    /**
     * This has the same return type as the v2 endpoint, so callers can hold either one through
     * NoticeService.
     */
    @Override
    @f_2("/bixby3/v1/notice/notice-list")
    z_2<ResponseCommon<NoticeList>> getNoticeList();
}
