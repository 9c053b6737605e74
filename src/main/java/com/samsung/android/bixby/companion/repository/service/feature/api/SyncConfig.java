package com.samsung.android.bixby.companion.repository.service.feature.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureListRequestBody;

import f.d.x;

import m.s.a;
import m.s.o;

/**
 * The response wraps the FeatureList; callers unwrap it with ResponseCommon::getDetail before use.
 */
public interface SyncConfig {
    @o("/companion/v1/feature/feature-list/fetch")
    x<ResponseCommon<FeatureList>> fetchFeatureList(@a FeatureListRequestBody requestBody);
}
