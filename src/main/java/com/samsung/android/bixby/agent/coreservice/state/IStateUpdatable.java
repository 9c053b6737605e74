/*
 * Callback through which a state handler switches the machine's current state.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;

@FunctionalInterface
public interface IStateUpdatable {
    void setState(IBixbyCoreService.CoreState state);
}
