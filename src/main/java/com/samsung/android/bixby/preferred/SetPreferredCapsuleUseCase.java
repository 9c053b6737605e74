/*
 * Sets the preferred capsule of one category. It loads the categories once through
 * FetchCapsuleCategoriesUseCase, finds the category, checks that the capsule id is among the
 * category's choosable capsules, and sends the update with the flag true. Any failed step ends the
 * returned Completable with an error, and the update uses the device stored by execute.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

public class SetPreferredCapsuleUseCase extends BasePreferredCapsuleUseCase<SetPreferredCapsuleUseCase.CapsuleRequestParams, Completable> {
    public interface CapsuleRequestParams extends RequestParams {
        String getCategoryId();
        String getCapsuleId();
    }

    /**
     * Only getCapsules is checked, not getAllCapsules: with capsules [A, C] and allCapsules [A, B,
     * C], capsule B throws "Unknown capsuleId - B". The method either throws or returns true.
     */
    private boolean validateCapsule(CapsuleCategory category, String capsuleId) {
        boolean validId = false;
        for (CapsuleItem each : category.getCapsules()) {
            if (each.getId().equals(capsuleId)) {
                validId = true;
                break;
            }
        }
        if (!validId) {
            throw new IllegalArgumentException("Unknown capsuleId - " + capsuleId);
        }
        return true;
    }

    /**
     * Runs only after validateCapsuleId has returned, because a thrown IllegalArgumentException
     * ends the chain before this step.
     */
    private CompletableSource updatePreferredCapsule(CapsuleRequestParams params, Boolean validated) {
        return getUserRepository().updateUserCategory(params.getCategoryId(), params.getCapsuleId(),
                new CategoryUpdateRequestBody(true,
                new TargetDeviceInfo(getDevice())));
    }

    private Boolean validateCapsuleId(CapsuleRequestParams params, CapsuleCategory category) {
        return validateCapsule(category, params.getCapsuleId());
    }

    private CapsuleCategory selectCategory(CapsuleRequestParams params, List capsuleCategories) {
        return findCategory(capsuleCategories, params.getCategoryId());
    }

    @Override
    protected Completable executeWith(CapsuleRequestParams params, Single<Device> observable) {
        return new FetchCapsuleCategoriesUseCase().executeWith(params, observable)
                .map(it -> selectCategory(params, it))
                .map(it -> validateCapsuleId(params, it))
                .flatMapCompletable(it -> updatePreferredCapsule(params, it));
    }

    /**
     * Returns a fixed params object whose getters return all three values as given, null included.
     */
    public static CapsuleRequestParams createParams(String serviceId, String categoryId, String capsuleId) {
        return  new CapsuleRequestParams() {
            @Override
            public String getServiceId() {
                return serviceId;
            }

            @Override
            public String getCategoryId() {
                return categoryId;
            }

            @Override
            public String getCapsuleId() {
                return capsuleId;
            }
        };
    }
}
