/*
 * Callback with a success path and a failure path that carries an int error code.
 */
package com.samsung.android.bixby.bridge;

public interface ResultListener {

    void onError(int errorCode);

    void onResult();
}
