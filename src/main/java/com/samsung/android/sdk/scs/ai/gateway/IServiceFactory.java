/*
 * Turns a bound service's IBinder into the typed service object T.
 */
package com.samsung.android.sdk.scs.ai.gateway;

import android.os.IBinder;

public interface IServiceFactory<T> {
    T createService(IBinder iBinder);
}
