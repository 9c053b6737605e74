/*
 * Releases the HTTP client wrapper when the core service is destroyed; onCreate is empty, so this
 * observer only acts at teardown.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

public class HttpClientObserver implements CoreServiceLifeCycleObserver {

    public IHttpClientWrapper mHttpClient;

    public HttpClientObserver(IHttpClientWrapper httpClient) {
        mHttpClient = httpClient;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        mHttpClient.uninit();
    }
}
