/*
 * Plain holder for one scenario step: its type, event name, delay since the previous step, and
 * source file name.
 */
package com.samsung.android.bixby.agent.util.mockserver.scenario.model;

public class ScenarioItem {
    String file;
    long delay;
    String type;
    String event;

    public ScenarioItem(String type, String event, long delay, String file) {
        this.type = type;
        this.delay = delay;
        this.file = file;
        this.event = event;
    }
}
