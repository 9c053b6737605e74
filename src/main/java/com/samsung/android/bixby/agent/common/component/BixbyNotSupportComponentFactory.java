/*
 * Factory for the unsupported case: returns a result that disables every component the support
 * result would enable, logging that the package should be removed.
 */
package com.samsung.android.bixby.agent.common.component;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentResult;
import com.samsung.android.bixby.agent.common.log.Log;

public class BixbyNotSupportComponentFactory extends ComponentFactory {

    @Override
    public ComponentResult createComponentResult() {
        Log.Common.i("BixbyNotSupportComponentFactory", "Need remove apk from device");
        return new DisableAllComponentResult();
    }
}
