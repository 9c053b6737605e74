// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app calls.
// Why binding to the payment service failed.
package com.samsung.android.sdk.samsungpay.v2;

public enum BindError {
    SERVICE_NOT_FOUND, DISCONNECTED_SERVICE
}
