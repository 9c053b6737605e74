package com.samsung.android.bixby.companion.repository.companionrepository.notice.remote;

import Bt.f_2;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;

public interface NoticeService2_0 extends NoticeService {

    /**
     * The version 2 path sits under the /companion prefix, while NoticeService3_0 uses /bixby3
     * instead.
     */
    @Override
    @f_2("/companion/v2/notice/notice-list")
    z_2<ResponseCommon<NoticeList>> getNoticeList();
}
