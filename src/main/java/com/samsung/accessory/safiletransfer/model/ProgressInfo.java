/*
 * Reads a progress update from a JSON string with an "id" and a "progress" value. Until parse
 * assigns them, id is -1 and progress is 0.
 */
package com.samsung.accessory.safiletransfer.model;

import org.json.JSONObject;

public final class ProgressInfo {

    private int id;
    private long progress;

    public ProgressInfo() {
        this.id = -1;
        this.progress = 0L;
    }

    public final int getId() {
        return this.id;
    }

    public final void parse(Object value) {
        try {
            JSONObject jsonObject = new JSONObject((String) value);
            this.id = jsonObject.getInt("id");
            // getLong keeps counts beyond int range, for example 3000000000, which an int field
            // could not hold.
            this.progress = jsonObject.getLong("progress");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final long getProgress() {
        return this.progress;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
