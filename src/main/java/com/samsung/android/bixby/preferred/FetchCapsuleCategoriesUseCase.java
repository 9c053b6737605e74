package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import f.d.x;

import java.util.List;

public class FetchCapsuleCategoriesUseCase
        extends BasePreferredCapsuleUseCase<BasePreferredCapsuleUseCase.RequestParams, x<List<CapsuleCategory>>> {

    @Override
    protected x<List<CapsuleCategory>> executeWith(RequestParams params,
                                                   x<Device> observable) {
        // A fresh stream use case per call, so its request queue and caches start empty and are
        // never shared.
        return new OpenPreferredCapsuleStreamUseCase().executeWith(params, observable)
                .R();
    }
}
