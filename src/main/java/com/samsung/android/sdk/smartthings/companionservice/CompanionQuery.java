package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Public base type that QueryClient.request accepts.
 */
public abstract class CompanionQuery<R extends Response> extends BaseQuery<R> {
  CompanionQuery() {}
}
