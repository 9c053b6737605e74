/*
 * Two opt-in permission kinds, each carrying the response name that requestOptInResponse places in
 * its intent goal.
 */
package com.samsung.android.bixby.agent.connection;

public enum OptInPermissionType {
    SYSTEM("SystemPermissionResponse"),
    SERVICE("ServicePermissionResponse");

    public final String response;

    OptInPermissionType(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
