// Stand-in for the maker's SmartThings companion-service SDK, which no registry serves: only the
// members this app calls. A one-time read request, beside Update and Subscription.
package com.samsung.android.sdk.smartthings.companionservice;

abstract class Query<R extends Response> extends Request<R> {
    public Query() {
        super();
    }
}
