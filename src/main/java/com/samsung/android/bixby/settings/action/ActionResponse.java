/*
 * Reply body that Gson serializes, holding a status text and an optional message set through
 * setters.
 */
package com.samsung.android.bixby.settings.action;

public class ActionResponse {
    String status;
    String message;

    public ActionResponse() {
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
