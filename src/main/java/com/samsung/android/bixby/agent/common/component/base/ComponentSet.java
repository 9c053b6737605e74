/*
 * Holds the two lists that a factory fills and ComponentManager applies. Each subclass's populate
 * adds names, and the getters hand out the lists themselves rather than copies.
 */
package com.samsung.android.bixby.agent.common.component.base;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentSet {

    private List<ComponentName> enabledComponents = new ArrayList<>();
    private List<ComponentName> disabledComponents = new ArrayList<>();

    /**
     * Appends the given list in order. A null argument throws from ArrayList.addAll.
     */
    protected void addAllDisabled(List<ComponentName> components) {
        disabledComponents.addAll(components);
    }

    protected void addDisabledComponent(Context context, String className) {
        // A ComponentName built from a Context takes that context's package name, so each class
        // name is treated as part of this app's package.
        disabledComponents.add(new ComponentName(context, className));
    }

    protected void addEnabledComponent(Context context, String className) {
        enabledComponents.add(new ComponentName(context, className));
    }

    public List<ComponentName> getDisabledComponents() {
        return disabledComponents;
    }

    public List<ComponentName> getEnabledComponents() {
        return enabledComponents;
    }

    /**
     * Populate the enabled and disabled {@link ComponentName}s stored in this instance
     *
     * @param context {@link Context}
     */
    public abstract void populate(Context context);
}
