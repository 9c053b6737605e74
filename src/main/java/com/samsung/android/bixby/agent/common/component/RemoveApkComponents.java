/*
 * Collects every component named by the four other concrete sets and marks all of them disabled,
 * leaving its own enabled list empty.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;

import java.util.ArrayList;
import java.util.List;

public class RemoveApkComponents extends ComponentSet {

    @Override
    public void populate(Context context) {
        List<ComponentSet> componentSets = new ArrayList<>();
        componentSets.add(new DefaultComponents());
        componentSets.add(new NotSupportedComponents());
        componentSets.add(new FullComponents());
        componentSets.add(new PowerKeyComponents());

        for (ComponentSet componentSet : componentSets) {
            componentSet.populate(context);
            // Names from both lists of each set land here as disabled. A name found in several
            // sets, such as the voice interaction service, appears more than once, and
            // ComponentManager's state check reduces that to a single write.
            addAllDisabled(componentSet.getEnabledComponents());
            addAllDisabled(componentSet.getDisabledComponents());
        }
    }
}
