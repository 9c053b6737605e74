/*
 * Answers each lookup with the string preference stored under the same key in SettingsDataManager,
 * read again on every call.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.bridge.LookupSource;

public class TextTransformer implements LookupSource {

    @Override
    public String lookup(String key) {
        return SettingsDataManager.getStringPreference(key);
    }
}
