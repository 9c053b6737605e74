/*
 * Factory for the supported case, returning a result that enables each class listed in the shared
 * componentNames list.
 */
package com.samsung.android.bixby.agent.common.component;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentResult;

public class BixbySupportComponentFactory extends ComponentFactory {

    @Override
    public ComponentResult createComponentResult() {
        return new BixbySupportComponentResult();
    }
}
