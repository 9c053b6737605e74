/*
 * Lombok data holder that pairs a path rule id (empty by default) with a list of AppContext
 * entries (empty list by default).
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
public class DeviceContext {
    private String pathRuleId = "";
    private List<AppContext> appContexts = new ArrayList<>();
}
