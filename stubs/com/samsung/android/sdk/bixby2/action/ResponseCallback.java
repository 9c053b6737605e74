// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.bixby2.action;

/**
 * Receives the JSON result of an app action.
 */
public interface ResponseCallback {
    void onComplete(String result);
}
