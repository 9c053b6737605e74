/*
 * Base holding one list of components to enable and one to disable, which subclasses fill in
 * prepare. The getters return the live lists rather than copies, so callers see later additions.
 */
package com.samsung.android.bixby.agent.common.component.base;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentResult {
    public List<ComponentName> mEnableComponentNames;
    public List<ComponentName> mDisableComponentNames;

    public ComponentResult() {
        mEnableComponentNames = new ArrayList<>();
        mDisableComponentNames = new ArrayList<>();
    }

    public abstract void prepare(Context context);

    public List<ComponentName> getEnableComponents() {
        return mEnableComponentNames;
    }

    public List<ComponentName> getDisableComponents() {
        return mDisableComponentNames;
    }

    public void addEnableComponent(Context context, String className) {
        // The class name is resolved against the given context's package name.
        mEnableComponentNames.add(new ComponentName(context, className));
    }

    public void addAllDisableComponents(List<ComponentName> componentNames) {
        // Duplicates are kept; addAll does not filter them.
        mDisableComponentNames.addAll(componentNames);
    }
}
