// Stand-in for the maker's personal data (moneta) SDK entry, which no registry serves: only the members this app calls.
// The host has no personal data core service.
package com.samsung.android.sdk.moneta;

import android.content.Context;

public class PdcSdk {
    public static boolean isPDCaCoreSupported(Context context) {
        return false;
    }
}
