package com.samsung.android.bixby.agent.common.component.base;

import android.content.Context;

public abstract class ComponentFactory {


    /**
     * Wrapper method to create, populate, and return {@link ComponentSet}
     *
     * @param context {@link Context}
     * @return ComponentSet {@link ComponentSet}
     */
    public ComponentSet build(Context context) {
        // createComponents may return null. Then populate is skipped and null is returned, which
        // ComponentManager checks.
        ComponentSet components = createComponents();
        if (components != null) {
            components.populate(context);
        }
        return components;
    }

    /**
     * Factory method to create corresponding {@link ComponentSet}
     *
     * @return ComponentSet {@link ComponentSet}
     */
    protected abstract ComponentSet createComponents();
}
