/*
 * Pairs a success flag with an extras Bundle; a null extras argument is replaced by an empty
 * Bundle, so getExtras never returns null.
 */
package com.samsung.android.sdk.smp;

import android.os.Bundle;

public class ResultBundle {
    private boolean success;
    private Bundle extras;

    public ResultBundle(boolean success, Bundle extras) {
        this.success = success;
        if (extras == null) {
            extras = new Bundle();
        }
        this.extras = extras;
    }

    public boolean isSuccess() {
        return success;
    }

    public Bundle getExtras() {
        return extras;
    }
}
