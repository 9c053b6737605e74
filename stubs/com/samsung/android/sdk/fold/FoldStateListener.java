// Stand-in for the maker's fold-state SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.fold;

/** Told of each fold change; true means folded. */
public abstract class FoldStateListener {
    public void onFoldStateChanged(boolean folded) {
    }
}
