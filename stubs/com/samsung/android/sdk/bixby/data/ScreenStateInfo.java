// Stand-in for a data type of the maker's assistant SDK (com.samsung.android.sdk.bixby), which no
// registry serves: the app calls none of its members; the actor classes only pass it along.
package com.samsung.android.sdk.bixby.data;

public class ScreenStateInfo {
}
