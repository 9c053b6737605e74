// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app calls.
// Receives the payment service's binder stub, or why binding failed.
package com.samsung.android.sdk.samsungpay.v2;

public interface ServiceBindListener {
    void onBindFailed(BindError bindError);

    void onReceivedStub(Object stub);
}
