package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import f.d.b_2;
import f.d.f_2;
import f.d.x;

import java.util.List;

public class SetPreferredCapsuleUseCase extends BasePreferredCapsuleUseCase<SetPreferredCapsuleUseCase.CapsuleRequestParams, b_2> {
    public interface CapsuleRequestParams extends RequestParams {
        String getCategoryId();
        String getCapsuleId();
    }

    /**
     * Only ids in getCapsules, not getAllCapsules, pass. Anything else, null included, throws
     * IllegalArgumentException, so this never returns false.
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

    private f_2 updatePreferredCapsule(CapsuleRequestParams params, Boolean validated) {
        // The flag true marks an explicit choice, the same value the stream use case sends when a
        // capsule id was given.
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
    protected b_2 executeWith(CapsuleRequestParams params, x<Device> observable) {
        // Order matters: the category lookup and the capsule check both throw
        // IllegalArgumentException on unknown ids and come before the update step. The device
        // stream is reused as in ClearPreferredCapsuleUseCase.
        return new FetchCapsuleCategoriesUseCase().executeWith(params, observable)
                .B(it -> selectCategory(params, it))
                .B(it -> validateCapsuleId(params, it))
                .u(it -> updatePreferredCapsule(params, it));
    }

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
