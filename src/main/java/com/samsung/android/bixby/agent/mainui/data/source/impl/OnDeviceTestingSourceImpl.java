/*
 * Implements OnDeviceTestingSource with an empty body; its only member is a constructor taking an
 * OnDeviceTestingPreference.
 */
package com.samsung.android.bixby.agent.mainui.data.source.impl;

import com.samsung.android.bixby.agent.mainui.data.source.OnDeviceTestingSource;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreference;

public class OnDeviceTestingSourceImpl implements OnDeviceTestingSource {
    public OnDeviceTestingSourceImpl(OnDeviceTestingPreference onDeviceTestingPreference) {
    }
}
