/*
 * Carries one result id for a details request in the metadata event.
 */
package com.samsung.android.phoebus.action.request.params;

public class DetailsRequest {
    private String resultId;

    public DetailsRequest(String resultId) {
        this.resultId = resultId;
    }
}
