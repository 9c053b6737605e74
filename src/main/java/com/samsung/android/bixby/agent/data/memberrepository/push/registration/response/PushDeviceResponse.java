package com.samsung.android.bixby.agent.data.memberrepository.push.registration.response;

import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ResponseCommon;

/**
 * 푸시 기기 등록 결과
 */
public class PushDeviceResponse extends ResponseCommon<PushDeviceDetail> {
}
