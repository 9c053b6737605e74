/*
 * Common result-and-detail envelope typed for push registration, whose detail type has no fields.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.push.registration.response;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.common.ResponseCommon;

public class PushDeviceResponse extends ResponseCommon<PushDeviceDetail> {
}
