/*
 * Dagger module that creates a new SummaryReporter on each call.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.agent.summary.SummaryReporter;

public class SummaryModule {
    SummaryReporter provideSummary() {
        return new SummaryReporter();
    }
}
