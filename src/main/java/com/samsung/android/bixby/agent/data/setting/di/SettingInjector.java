/*
 * Contract for injecting dependencies into a DataComponent; MemberComponent implements it.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.component.DataComponent;

public interface SettingInjector {
    public void inject(DataComponent component);
}
