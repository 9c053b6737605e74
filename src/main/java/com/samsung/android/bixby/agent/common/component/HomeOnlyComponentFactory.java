/*
 * Always yields AssistantHomeComponents. The base build then populates the set, and no device or
 * user check applies here.
 */
package com.samsung.android.bixby.agent.common.component;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentSet;

public class HomeOnlyComponentFactory extends ComponentFactory {

    @Override
    protected ComponentSet createComponents() {
        return new AssistantHomeComponents();
    }
}
