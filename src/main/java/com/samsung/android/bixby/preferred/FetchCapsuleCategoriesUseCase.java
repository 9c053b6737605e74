/*
 * Turns the category stream of OpenPreferredCapsuleStreamUseCase into a Single of its first list;
 * if the stream completes without emitting, firstOrError fails with NoSuchElementException.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Single;

import java.util.List;

public class FetchCapsuleCategoriesUseCase
        extends BasePreferredCapsuleUseCase<BasePreferredCapsuleUseCase.RequestParams, Single<List<CapsuleCategory>>> {

    @Override
    protected Single<List<CapsuleCategory>> executeWith(RequestParams params,
                                                   Single<Device> observable) {
        return new OpenPreferredCapsuleStreamUseCase().executeWith(params, observable)
                .firstOrError();
    }
}
