/*
 * Bus event carrying whether the network is available, set at construction and read through
 * isNetworkAvailable.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

public class NetworkStateChangeEvent extends BusEvent {
    public boolean mIsNetworkAvailable;

    public NetworkStateChangeEvent(boolean networkAvailable) {
        mIsNetworkAvailable = networkAvailable;
    }

    public boolean isNetworkAvailable() {
        return mIsNetworkAvailable;
    }
}
