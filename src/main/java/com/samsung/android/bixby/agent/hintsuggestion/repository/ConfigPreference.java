/*
 * Declares a settings store with a read method and a write method for each of these: capsule
 * display items keyed by id, cached context-event hints, quick command lists per language, a
 * server type string and an automation debug flag.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;

import java.util.HashMap;
import java.util.List;

public interface ConfigPreference {
    /**
     * Refers to the single companion instance, which has no members except its private
     * constructor.
     */
    ConfigPreferenceCompanion companion = ConfigPreferenceCompanion.instance;

    void saveCapsuleDetailMap(HashMap<String, CapsuleDisplayItem> capsuleDetailMap);

    void setAutomationDebugMode(boolean isDebugMode);

    void saveContextEventHints(List<Hint> hintList);

    String getServerType();

    boolean isAutomationDebugMode();

    List<Hint> getContextEventHints();

    void setServerType(String serverType);

    HashMap<String, CapsuleDisplayItem> getCapsuleDetailMap();

    /**
     * Lists are stored per language, so saving for one language leaves the lists of the other
     * languages as they were.
     */
    void saveQuickCommandList(String bixbyLanguage, List<String> quickCommandList);

    List<String> getQuickCommandList(String bixbyLanguage);

    final class ConfigPreferenceCompanion {
        static final ConfigPreferenceCompanion instance = new ConfigPreferenceCompanion();

        private ConfigPreferenceCompanion() {
        }
    }
}
