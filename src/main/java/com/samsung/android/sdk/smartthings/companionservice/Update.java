package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Update is just a root of request to share common behavior.
 */
abstract class Update<R extends Response> extends Request<R> {
    /**
     * Adds no behavior. It only gives updates a common base type.
     */
    public Update() {
        super();
    }
}
