/*
 * Lombok data holder for one app's context: a priority, an app name, an optional caller app name,
 * a chatty-mode flag, state ids and a backed-up flag. The all-args constructor takes all six
 * fields in declaration order and replaces their defaults.
 */
package com.samsung.android.bixby.agent2.data;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
public class AppContext {
    private int priority;
    private String appName;
    private String callerAppName = null;
    private boolean isChattyModeSupported = false;
    private List<String> stateIds = new ArrayList<>();
    private boolean isBackedUpState = false;
}
