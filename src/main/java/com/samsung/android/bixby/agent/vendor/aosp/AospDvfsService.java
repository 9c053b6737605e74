/*
 * Accepts DVFS initialisation and level requests and ignores both, so no domain or level is ever
 * changed.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.DvfsControl;

public class AospDvfsService implements DvfsControl {
    @Override
    public void init(Context context) {

    }

    @Override
    public void setLevel(Context context, DvfsDomain inputDomain) {

    }
}
