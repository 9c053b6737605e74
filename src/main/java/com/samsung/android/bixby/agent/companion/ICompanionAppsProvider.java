/*
 * Declares a source of the companion app list plus a refresh hook.
 */
package com.samsung.android.bixby.agent.companion;

import java.util.List;

public interface ICompanionAppsProvider {
    List<CompanionApp> getCompanionAppList();
    void refreshedCompanionAppList();
}
