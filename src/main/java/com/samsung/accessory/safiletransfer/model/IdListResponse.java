/*
 * Reads a JSON reply holding an "id" array, an "errorCode" and an "errorMsg". parse fills the id
 * array and error code. Before parse, getIds returns null and getErrorCode returns -1.
 */
package com.samsung.accessory.safiletransfer.model;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IdListResponse {

    private int[] ids;
    private int errorCode;

    public IdListResponse() {
        this.ids = null;
        this.errorCode = -1;
    }

    public final void parse(Object value) {
        try {
            JSONObject jsonObject = new JSONObject((String) value);
            // The array is fetched first, so a reply without "id" throws before errorCode changes.
            JSONArray jSONArray = jsonObject.getJSONArray("id");
            this.errorCode = jsonObject.getInt("errorCode");
            // Read only so that a missing "errorMsg" key throws; the text is dropped.
            jsonObject.getString("errorMsg");
            // Sized from the JSON array, so an empty array gives a zero-length result rather than
            // null. For example, {"id":[4,7],"errorCode":0,"errorMsg":""} gives {4, 7}.
            this.ids = new int[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                this.ids[i] = jSONArray.getInt(i);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object.
     */
    public final int[] getIds() {
        return this.ids;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
