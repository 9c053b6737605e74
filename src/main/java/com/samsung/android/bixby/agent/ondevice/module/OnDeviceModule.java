/*
 * Holds the construction steps for the on-device connection graph: a stream holder, an ASR
 * connection wrapping a lazy SummaryReporter, a CES connection combining those two, and a
 * connection factory around that CES connection. Each method builds a new object, and the
 * ProvidesFactory classes call them and add null checks.
 */
package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.summary.SummaryReporter;

import dagger.Lazy;

public class OnDeviceModule {

    DummyOnDeviceCesConnection provideStreamHolder() {
        return new DummyOnDeviceCesConnection();
    }

    /**
     * The reporter stays Lazy, so building the ASR connection does not by itself create a
     * SummaryReporter.
     */
    OnDeviceAsrConnectionImpl provideSummarizer(Lazy<SummaryReporter> summarizer) {
        return new OnDeviceAsrConnectionImpl(summarizer);
    }

    OnDeviceCesConnection provideHandler(Lazy<OnDeviceAsrConnectionImpl> summarizer, DummyOnDeviceCesConnection streamHolder) {
        return new OnDeviceCesConnection(summarizer, streamHolder);
    }

    OnDeviceConnectionFactory provideService(OnDeviceCesConnection handler) {
        return new OnDeviceConnectionFactory(handler);
    }
}
