/*
 * Carries only a service id, stored as given, for use cases that need nothing else.
 */
package com.samsung.android.bixby.preferred;

public final class ServiceRequestParams implements BasePreferredCapsuleUseCase.RequestParams {
    final String serviceId;

    ServiceRequestParams(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }
}
