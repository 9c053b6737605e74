// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sps.sdk.util;

import com.samsung.android.sps.sdk.SpsManager;

/** Told when a task has its result. */
public interface ResultListener {
    void onResult(SpsManager.ResultTask task);
}
