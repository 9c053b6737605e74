// Stand-in for the maker's SmartThings companion-service SDK, which no registry serves: only the
// members this app calls. An event that a subscription delivers.
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

@Keep
class SubscriptionResponse extends Response {
    public boolean disposed;
}
