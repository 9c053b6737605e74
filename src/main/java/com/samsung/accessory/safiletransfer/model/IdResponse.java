/*
 * Reads a JSON reply carrying one "id" plus "errorCode" and "errorMsg". Both numbers stay at -1
 * until parse assigns them.
 */
package com.samsung.accessory.safiletransfer.model;

import org.json.JSONObject;

public final class IdResponse {

    private int errorCode;
    private int id;

    public IdResponse() {
        this.id = -1;
        this.errorCode = -1;
    }

    public final int getId() {
        return this.id;
    }

    public final void parse(Object value) {
        try {
            JSONObject jsonObject = new JSONObject((String) value);
            // id is assigned before errorCode is read, so a reply lacking "errorCode" throws with
            // the new id already set and errorCode still -1.
            this.id = jsonObject.getInt("id");
            this.errorCode = jsonObject.getInt("errorCode");
            // Read only so that a missing "errorMsg" key throws; the value is discarded.
            jsonObject.getString("errorMsg");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final int getErrorCode() {
        return errorCode;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
