// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app calls.
// Receives the outcome of a status check with its status code and extra data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle bundle);

    void onFail(int errorCode, Bundle bundle);
}
