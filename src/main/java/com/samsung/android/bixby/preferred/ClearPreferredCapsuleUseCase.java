/*
 * Clears the preferred capsule of one category. It loads the category list once through
 * FetchCapsuleCategoriesUseCase, finds the requested category, and sends an update carrying that
 * category's current default capsule id with the flag false. The device Single from execute is
 * passed down, so getDevice on this instance is set before the update is built.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

public class ClearPreferredCapsuleUseCase
        extends BasePreferredCapsuleUseCase<ClearPreferredCapsuleUseCase.CategoryRequestParams, Completable> {

    public interface CategoryRequestParams extends RequestParams {
        String getCategoryId();
    }

    private CompletableSource updatePreferredCapsule(CategoryRequestParams params, CapsuleCategory category) {
        CapsuleItem defaultCapsule = category.getDefaultCapsule();
        // Without a default there is no capsule id to send, so the Completable fails instead of
        // calling the repository.
        if (defaultCapsule == null) {
            return Completable.error(
                    new IllegalArgumentException("No preferred capsule has been set"));
        }

        return getUserRepository().updateUserCategory(params.getCategoryId(), defaultCapsule.getId(),
                new CategoryUpdateRequestBody(false,
                        new TargetDeviceInfo(getDevice())));
    }

    /**
     * Receives the fetched list from the map step; an unknown category id throws and ends the
     * chain in error.
     */
    private CapsuleCategory selectCategory(CategoryRequestParams params, List categories) {
        return findCategory(categories, params.getCategoryId());
    }

    @Override
    protected Completable executeWith(CategoryRequestParams params, Single<Device> observable) {
        return new FetchCapsuleCategoriesUseCase().executeWith(params, observable)
                .map(it -> selectCategory(params, it))
                .flatMapCompletable(it -> updatePreferredCapsule(params, it));
    }

    /**
     * Returns a fixed params object whose getters return both values as given, null included.
     */
    public static CategoryRequestParams createParams(String serviceId, String categoryId) {
        return new CategoryRequestParams() {
            @Override
            public String getCategoryId() {
                return categoryId;
            }

            @Override
            public String getServiceId() {
                return serviceId;
            }
        };
    }
}
