/*
 * Holds one result id, given at construction and publicly mutable.
 */
package com.samsung.android.bixby.agent.bixbyview.data.observation;

public class OpenDetails {
    public String resultId;

    public OpenDetails(String resultId) {
        this.resultId = resultId;
    }
}
