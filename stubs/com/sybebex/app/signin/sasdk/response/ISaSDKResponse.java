// Stand-in for the sign-in SDK's result callback, which no registry serves: only the member this app calls.
package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

public interface ISaSDKResponse {
    void onResponseReceived(Bundle result);
}
