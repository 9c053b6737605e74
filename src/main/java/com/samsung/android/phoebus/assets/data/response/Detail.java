package com.samsung.android.phoebus.assets.data.response;

/**
 * The detail object of an asset server error. The app reads none of its fields; Error only prints it.
 */
public class Detail {

    @Override
    public String toString() {
        return "Detail{}";
    }
}
