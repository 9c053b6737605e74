// Stand-in for the maker's accessory (watch link) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** Entry point of the accessory SDK. Nothing needs setting up here. */
public class SA {
    public void initialize(Context context) throws SsdkUnsupportedException {
    }
}
