/*
 * Names the states a mock scenario can be in; the enum carries no data or behaviour.
 */
package com.samsung.android.bixby.agent.util.mockserver.scenario.state;

public enum ScenarioPhase {
    START,
    REQUEST,
    RESPONSE,
    ERROR,
    END
}
