/*
 * Gives callers one shared OpenPreferredCapsuleStreamUseCase. getCapsuleCategories starts the
 * category stream and, through it, stores the device that getLocale and setPreferredCapsule rely
 * on. A preference set before that stream has delivered the device is dropped.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class PreferredCapsuleFacade {
    private final OpenPreferredCapsuleStreamUseCase repository = new OpenPreferredCapsuleStreamUseCase();

    public final String getLocale() {
        Device device = repository.getDevice();
        // Returns an empty string until the device has been received.
        if (device == null) {
            return "";
        }
        String bixbyLocale = device.getBixbyLocale();
        return bixbyLocale;
    }

    public final Observable<List<CapsuleCategory>> getCapsuleCategories(
            final String serviceId) {
        Observable<List<CapsuleCategory>> categories = repository.execute(new ServiceRequestParams(serviceId))
                .map(list -> sanitizeDefaults(list));
        return categories;
    }

    public final void setPreferredCapsule(String categoryId, String capsuleId) {
        repository.enqueueRequest(categoryId, capsuleId);
    }

    // Drops a default capsule that is no longer among the valid capsules.
    private static List<CapsuleCategory> sanitizeDefaults(List<CapsuleCategory> categories) {
        // Returns a new list holding the same category objects, whose defaults are changed in
        // place.
        List<CapsuleCategory> sanitized = new ArrayList<>(categories.size());
        for (CapsuleCategory category : categories) {
            if (category.getDefaultCapsule() != null &&
                    !category.getCapsules().contains(category.getDefaultCapsule())) {
                category.setDefaultCapsule(null);
            }
            sanitized.add(category);
        }
        return sanitized;
    }
}
