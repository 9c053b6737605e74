/*
 * Inverts the support result: each listed result is prepared against the context, and both its
 * enable and disable lists are copied into this result's disable list, so nothing is left enabled.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentResult;

import java.util.ArrayList;
import java.util.List;

public class DisableAllComponentResult extends ComponentResult {

    @Override
    public void prepare(Context context) {
        List<ComponentResult> componentResults = new ArrayList<>();
        componentResults.add(new BixbySupportComponentResult());

        for (ComponentResult componentResult : componentResults) {
            // prepare must run before copying, otherwise the lists read below are still empty.
            componentResult.prepare(context);
            addAllDisableComponents(componentResult.getEnableComponents());
            addAllDisableComponents(componentResult.getDisableComponents());
        }
    }
}
